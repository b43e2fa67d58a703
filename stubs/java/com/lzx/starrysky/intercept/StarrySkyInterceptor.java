// Stand-in for StarrySky's interceptor, run on a worker thread before a song is played.
package com.lzx.starrysky.intercept;

import com.lzx.basecode.MainLooper;
import com.lzx.basecode.SongInfo;

public interface StarrySkyInterceptor {
    void process(SongInfo songInfo, MainLooper mainLooper, InterceptorCallback callback);
}
