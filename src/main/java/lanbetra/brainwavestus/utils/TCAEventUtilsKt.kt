package lanbetra.brainwavestus.utils

import android.content.Context

import com.tendcloud.tenddata.TCAgent

/**
 * 播放音乐
 */
fun tcaPlayer(context: Context, musicName: String) {
    // Records one PLAY_MUSIC event, labelled with the track name.
    TCAgent.onEvent(context, "PLAY_MUSIC", musicName)
}
