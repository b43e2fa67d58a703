// Small working replacement for AndroidVideoCache's HttpProxyCacheServer: downloads each http(s) URL once into
// the cache directory (the player streams the original URL meanwhile) and hands out the cached file afterwards.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpProxyCacheServer {
    // Shared by every server built, since the app builds a new one on each use.
    private static final Map<String, List<CacheListener>> LISTENERS = new HashMap<>();
    private static final Set<String> LOADING = new HashSet<>();
    private final File dir;
    private final int maxCount;
    private final FileNameGenerator generator;

    private HttpProxyCacheServer(Builder builder) {
        dir = builder.dir;
        maxCount = builder.maxCount;
        generator = builder.generator;
    }

    private File file(String url) {
        return new File(dir, generator.generate(url));
    }

    public boolean isCached(String url) {
        return file(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        synchronized (LISTENERS) {
            List<CacheListener> list = LISTENERS.get(url);
            if (list == null) LISTENERS.put(url, list = new ArrayList<>());
            if (!list.contains(listener)) list.add(listener);
        }
    }

    public String getProxyUrl(String url) {
        File f = file(url);
        if (f.exists()) {
            f.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(f).toString();
        }
        if (url.startsWith("http")) {
            synchronized (LOADING) {
                if (LOADING.add(url)) {
                    Thread t = new Thread(() -> download(url, f), "VideoCache");
                    t.setDaemon(true);
                    t.start();
                }
            }
        }
        return url;
    }

    private void download(String url, File f) {
        File tmp = new File(f.getPath() + ".download");
        try {
            dir.mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            if (tmp.renameTo(f)) {
                trim();
                new Handler(Looper.getMainLooper()).post(() -> {
                    List<CacheListener> list;
                    synchronized (LISTENERS) {
                        list = LISTENERS.containsKey(url) ? new ArrayList<>(LISTENERS.get(url)) : new ArrayList<>();
                    }
                    // Listeners hear only once, with 100, when the download is complete;
                    // AndroidVideoCache reports progress as the cache fills.
                    for (CacheListener l : list) l.onCacheAvailable(f, url, 100);
                });
            }
        } catch (IOException e) {
            tmp.delete();
        } finally {
            synchronized (LOADING) {
                LOADING.remove(url);
            }
        }
    }

    // Keeps at most maxCount cached files, dropping the least recently used.
    private void trim() {
        File[] files = dir.listFiles((d, name) -> !name.endsWith(".download"));
        if (files == null || files.length <= maxCount) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxCount; i++) files[i].delete();
    }

    public static class Builder {
        private File dir;
        private int maxCount;
        private FileNameGenerator generator;

        /**
         * Ignores the context and sets no defaults: dir and generator stay null and maxCount stays
         * 0 unless set. AndroidVideoCache's builder defaults to a cache directory and an MD5 file
         * name generator.
         */
        public Builder(Context context) {
        }

        public Builder maxCacheFilesCount(int count) {
            maxCount = count;
            return this;
        }

        public Builder cacheDirectory(File file) {
            dir = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            generator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
