// Stand-in for StarrySky's interceptor callback: go on with the song or stop with an error.
package com.lzx.starrysky.intercept;

import com.lzx.basecode.SongInfo;

public interface InterceptorCallback {
    void onContinue(SongInfo songInfo);

    void onInterrupt(Throwable exception);
}
