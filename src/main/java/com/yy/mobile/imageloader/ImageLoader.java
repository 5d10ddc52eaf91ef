/*
 * Two process-wide LRU caches of 100 entries each; by default LruCache counts every entry as size
 * 1. The static clearMemory empties only the memory cache and leaves the resource cache untouched.
 */
package com.yy.mobile.imageloader;

import android.util.LruCache;

public class ImageLoader {

    public static class ImageCache extends LruCache<Object, Object> {
        ImageCache() {
            super(100);
        }

        public void clearMemory() {
            evictAll();
        }
    }

    public static final ImageCache MEMORY_CACHE = new ImageCache();

    private static final ImageCache RESOURCE_CACHE = new ImageCache();

    public static ImageCache getResourceCache() {
        return RESOURCE_CACHE;
    }

    public static void clearMemory() {
        MEMORY_CACHE.clearMemory();
    }
}
