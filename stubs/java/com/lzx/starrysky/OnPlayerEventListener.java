// Stand-in for StarrySky's player event listener.
package com.lzx.starrysky;

import com.lzx.starrysky.playback.PlaybackStage;

public interface OnPlayerEventListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
