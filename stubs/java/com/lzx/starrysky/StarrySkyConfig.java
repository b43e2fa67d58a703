// Stand-in for StarrySky's config: keeps the interceptors (no notification here).
package com.lzx.starrysky;

import com.lzx.starrysky.intercept.StarrySkyInterceptor;

import java.util.ArrayList;
import java.util.List;

public class StarrySkyConfig {
    final List<StarrySkyInterceptor> interceptors = new ArrayList<>();

    public Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final StarrySkyConfig config = new StarrySkyConfig();

        public Builder isOpenNotification(boolean open) {
            // The flag is ignored, so this stub never shows a playback notification; StarrySky
            // shows one when the flag is true.
            return this;
        }

        public Builder addInterceptor(StarrySkyInterceptor interceptor) {
            config.interceptors.add(interceptor);
            return this;
        }

        public StarrySkyConfig build() {
            return config;
        }
    }
}
