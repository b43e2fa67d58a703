// Stand-in for StarrySky's SongInfo: the song fields the app reads and writes.
package com.lzx.basecode;

import java.util.HashMap;

/**
 * Only these fields, and not Parcelable, unlike StarrySky's SongInfo, which carries more (such as
 * the duration) and implements Parcelable.
 */
public class SongInfo {
    private String songId = "";
    private String songUrl = "";
    private String songName = "";
    private String artist = "";
    private String songCover = "";
    private String description = "";
    private HashMap<String, String> headData;

    public String getSongId() { return songId; }
    public void setSongId(String songId) { this.songId = songId; }
    public String getSongUrl() { return songUrl; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public String getSongCover() { return songCover; }
    public void setSongCover(String songCover) { this.songCover = songCover; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public HashMap<String, String> getHeadData() { return headData; }
    public void setHeadData(HashMap<String, String> headData) { this.headData = headData; }
}
