// Stand-in for AndroidVideoCache's CacheListener: told when a URL is fully cached.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
