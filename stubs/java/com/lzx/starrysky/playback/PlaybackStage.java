// Stand-in for StarrySky's PlaybackStage: the stage name, its song and an error message.
package com.lzx.starrysky.playback;

import com.lzx.basecode.SongInfo;

public class PlaybackStage {
    /**
     * Lacks SWITCH, which StarrySky's PlaybackStage also defines for a change of song.
     */
    public static final String IDEA = "IDEA";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String STOP = "STOP";
    public static final String BUFFERING = "BUFFERING";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;
    private final String errorMsg;

    public PlaybackStage(String stage, SongInfo songInfo, String errorMsg) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.errorMsg = errorMsg;
    }

    public String getStage() { return stage; }
    public SongInfo getSongInfo() { return songInfo; }
    public String getErrorMsg() { return errorMsg; }
}
