/*
 * Sends a PLAY_MUSIC analytics event labelled with the music name through TCAgent.
 */
package lanbetra.brainwavestus.utils

import android.content.Context

import com.tendcloud.tenddata.TCAgent

/**
 * 播放音乐
 */
fun Context.tcaPlayer(musicName: String) {
    TCAgent.onEvent(this, "PLAY_MUSIC", musicName)
}
