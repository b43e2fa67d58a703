// Small working replacement for StarrySky's player control: play list, repeat mode, interceptors and stage events over one MediaPlayer.
package com.lzx.starrysky;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.TextUtils;

import com.lzx.basecode.MainLooper;
import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.intercept.InterceptorCallback;
import com.lzx.starrysky.playback.PlaybackStage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays through the platform MediaPlayer and never asks for audio focus, so other apps keep
 * sounding over it; the StarrySky library manages audio focus for its player.
 */
public class PlayerControl implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String ASSET = "file:///android_asset/";
    private final List<SongInfo> list = new ArrayList<>();
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "StarrySky");
        t.setDaemon(true);
        return t;
    });
    private MediaPlayer player;
    private volatile SongInfo now;
    private volatile String state = PlaybackStage.IDEA;
    private volatile RepeatMode repeatMode = new RepeatMode(100, false);
    private volatile boolean prepared;
    private boolean autoStart;
    private volatile int request;

    public static class RepeatMode {
        private final int repeatMode;
        private final boolean isLoop;

        RepeatMode(int repeatMode, boolean isLoop) {
            this.repeatMode = repeatMode;
            this.isLoop = isLoop;
        }

        public int getRepeatMode() { return repeatMode; }
        public boolean isLoop() { return isLoop; }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MainLooper.instance.post(r);
    }

    public synchronized List<SongInfo> getPlayList() {
        return new ArrayList<>(list);
    }

    public synchronized void updatePlayList(List<SongInfo> songInfos) {
        list.clear();
        list.addAll(songInfos);
    }

    public synchronized void addSongInfo(SongInfo info) {
        if (indexOf(info.getSongId()) < 0) list.add(info);
    }

    public synchronized void clearPlayList() {
        list.clear();
    }

    private synchronized int indexOf(String songId) {
        for (int i = 0; i < list.size(); i++) if (TextUtils.equals(list.get(i).getSongId(), songId)) return i;
        return -1;
    }

    private synchronized SongInfo at(int i) {
        return i >= 0 && i < list.size() ? list.get(i) : null;
    }

    public void playMusic(List<SongInfo> songInfos, int index) {
        updatePlayList(songInfos);
        play(at(index), true);
    }

    public void playMusicById(String songId) {
        SongInfo info = at(indexOf(songId));
        if (info != null) play(info, true);
    }

    public void playMusicByInfo(SongInfo info) {
        addSongInfo(info);
        play(info, true);
    }

    /** Prepares the current (or first) song without starting it; it ends PAUSE, so restoreMusic() starts it. */
    public void prepare() {
        SongInfo info = now != null ? now : at(0);
        if (info != null) play(info, false);
    }

    private void play(SongInfo info, boolean start) {
        onMain(() -> {
            int r = ++request;
            now = info;
            autoStart = start;
            prepared = false;
            if (player != null) player.reset();
            emit(PlaybackStage.BUFFERING, null);
            WORKER.execute(() -> intercept(0, info, r));
        });
    }

    private void intercept(int k, SongInfo info, int r) {
        if (k == StarrySky.config.interceptors.size()) {
            MainLooper.instance.post(() -> {
                if (r == request) open(info);
            });
            return;
        }
        StarrySky.config.interceptors.get(k).process(info, MainLooper.instance, new InterceptorCallback() {
            @Override
            public void onContinue(SongInfo songInfo) {
                intercept(k + 1, songInfo, r);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                MainLooper.instance.post(() -> {
                    if (r == request) emit(PlaybackStage.ERROR, exception.getMessage());
                });
            }
        });
    }

    private void open(SongInfo info) {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setOnPreparedListener(this);
                player.setOnCompletionListener(this);
                player.setOnErrorListener(this);
            }
            player.reset();
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            String url = info.getSongUrl();
            if (url.startsWith(ASSET)) {
                AssetFileDescriptor fd = StarrySky.app.getAssets().openFd(url.substring(ASSET.length()));
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                player.setDataSource(url);
            }
            player.prepareAsync();
        } catch (Exception e) {
            emit(PlaybackStage.ERROR, e.toString());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (autoStart) {
            mp.start();
            emit(PlaybackStage.PLAYING, null);
        } else {
            emit(PlaybackStage.PAUSE, null);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        emit(PlaybackStage.IDEA, null);
        // This stub only acts on modes 100 and 200. Any other mode, such as the library's shuffle
        // (300) or reverse (400), just stops after the song ends here, while StarrySky picks the
        // next song for those modes.
        if (repeatMode.getRepeatMode() == 200) {
            if (repeatMode.isLoop()) play(now, true);
        } else if (repeatMode.getRepeatMode() == 100) {
            skipToNext();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        emit(PlaybackStage.ERROR, "what=" + what + ",extra=" + extra);
        return true;
    }

    public void pauseMusic() {
        onMain(() -> {
            if (isPlaying()) {
                player.pause();
                emit(PlaybackStage.PAUSE, null);
            }
        });
    }

    public void restoreMusic() {
        onMain(() -> {
            if (isPaused() && prepared) {
                player.start();
                emit(PlaybackStage.PLAYING, null);
            }
        });
    }

    public void stopMusic() {
        onMain(() -> {
            request++;
            prepared = false;
            if (player != null) player.reset();
            emit(PlaybackStage.STOP, null);
        });
    }

    public void skipToNext() {
        skip(1);
    }

    public void skipToPrevious() {
        skip(-1);
    }

    // Moves by one in the list; wraps around only when the repeat mode loops.
    private void skip(int step) {
        SongInfo info;
        synchronized (this) {
            int n = list.size();
            int i = indexOf(getNowPlayingSongId()) + step;
            if (repeatMode.isLoop() && n > 0) i = (i + n) % n;
            info = at(i);
        }
        if (info != null) play(info, true);
    }

    public void setRepeatMode(int mode, boolean isLoop) {
        repeatMode = new RepeatMode(mode, isLoop);
    }

    public RepeatMode getRepeatMode() {
        return repeatMode;
    }

    public SongInfo getNowPlayingSongInfo() {
        return now;
    }

    public String getNowPlayingSongId() {
        SongInfo info = now;
        return info == null ? "" : info.getSongId();
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(state);
    }

    public boolean isPaused() {
        return PlaybackStage.PAUSE.equals(state);
    }

    public boolean isCurrMusicIsPlayingMusic(String songId) {
        return !TextUtils.isEmpty(songId) && songId.equals(getNowPlayingSongId());
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return isCurrMusicIsPlayingMusic(songId) && isPlaying();
    }

    public long getPlayingPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public synchronized void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        listeners.put(tag, listener);
    }

    public synchronized void removePlayerEventListener(String tag) {
        listeners.remove(tag);
    }

    // Runs on the main thread: listeners touch views.
    private void emit(String stage, String errorMsg) {
        state = stage;
        List<OnPlayerEventListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners.values());
        }
        PlaybackStage playbackStage = new PlaybackStage(stage, now, errorMsg);
        for (OnPlayerEventListener l : copy) l.onPlaybackStageChange(playbackStage);
    }

    synchronized void release() {
        request++;
        if (player != null) player.release();
        player = null;
        prepared = false;
        listeners.clear();
    }
}
