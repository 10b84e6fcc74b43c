// Stand-in for AndroidVideoCache's (com.danikula.videocache) caching proxy: it caches nothing and
// runs no proxy; the app only builds it.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private HttpProxyCacheServer() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        /**
         * The size is dropped; the library caps its cache at it.
         */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
