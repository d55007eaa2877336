package com.alipay.mobile.framework.service.common.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.LruCache;

import com.alipay.mobile.common.image.ImageCacheListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.ImageLoaderListener;
import com.alipay.mobile.framework.service.common.ImageLoaderService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads an image from an http(s) url, a file:// url or a file path on two background threads,
 * decodes it (sampled down to the asked width and height when they are above 0) and hands it to
 * the listener on that thread; the callers post to their views themselves. The callers pass
 * startLoad (owner, group, url, listener, width, height): the arguments are read in that order.
 * Loaded bitmaps stay in a memory cache (an eighth of the heap) under their url and size, where
 * loadFromCache finds them; nothing is written to disk, so an ImageCacheListener's period is not
 * asked.
 */
public class ImageLoaderServiceImpl extends ImageLoaderService {
    private static final String TAG = "ImageLoaderServiceImpl";

    /** onFailed's code when the url is empty or names nothing that can be read. */
    public static final int ERROR_BAD_URL = 1;
    /** onFailed's code when the image could not be read or decoded. */
    public static final int ERROR_LOAD = 2;

    static final int CONNECT_TIMEOUT = 15000;
    static final int READ_TIMEOUT = 30000;

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return Math.max(1, bitmap.getRowBytes() * bitmap.getHeight());
        }
    };
    /** url to the listener whose load of it was cancelled. */
    private final Map<String, ImageLoaderListener> cancelled = new ConcurrentHashMap<String, ImageLoaderListener>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ImageLoaderService");
            thread.setDaemon(true);
            return thread;
        }
    });

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        executor.shutdownNow();
        cache.evictAll();
    }

    private static String cacheKey(String url, int width, int height) {
        return url + "#" + width + "x" + height;
    }

    @Override
    public Bitmap loadFromCache(String key, String group, String owner, int width, int height) {
        return key == null ? null : cache.get(cacheKey(key, width, height));
    }

    @Override
    public void startLoad(String owner, String group, String url, ImageLoaderListener listener, int width, int height) {
        startLoad(owner, group, url, listener, width, height, null);
    }

    @Override
    public void startLoad(final String owner, final String group, final String url, final ImageLoaderListener listener,
                          final int width, final int height, ImageCacheListener imageCacheListener) {
        if (listener == null) {
            return;
        }
        if (url == null || url.trim().length() == 0) {
            listener.onFailed(url, ERROR_BAD_URL, "empty url");
            return;
        }
        if (cancelled.get(url) == listener) {
            cancelled.remove(url);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                load(url, listener, width, height);
            }
        });
    }

    private void load(String url, ImageLoaderListener listener, int width, int height) {
        if (isCancelled(url, listener)) {
            return;
        }
        listener.onPreLoad(url);
        Bitmap bitmap = cache.get(cacheKey(url, width, height));
        if (bitmap == null) {
            try {
                byte[] data = read(url);
                if (data == null) {
                    listener.onFailed(url, ERROR_BAD_URL, "not a readable url: " + url);
                    return;
                }
                bitmap = decode(data, width, height);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, "load " + url + " failed", t);
                if (!isCancelled(url, listener)) {
                    listener.onFailed(url, ERROR_LOAD, String.valueOf(t));
                }
                return;
            }
            if (bitmap == null) {
                if (!isCancelled(url, listener)) {
                    listener.onFailed(url, ERROR_LOAD, "not an image: " + url);
                }
                return;
            }
            cache.put(cacheKey(url, width, height), bitmap);
        }
        if (isCancelled(url, listener)) {
            return;
        }
        listener.onProgressUpdate(url, 1.0d);
        listener.onPostLoad(url, bitmap);
    }

    /**
     * True (once, telling the listener) when the load of the url for this listener was cancelled.
     */
    private boolean isCancelled(String url, ImageLoaderListener listener) {
        if (cancelled.get(url) == listener && cancelled.remove(url) != null) {
            listener.onCancelled(url);
            return true;
        }
        return false;
    }

    /**
     * The bytes the url names; null for a url that is neither http(s), file:// nor an existing
     * file path.
     */
    private static byte[] read(String url) throws Exception {
        InputStream in;
        HttpURLConnection connection = null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("http " + connection.getResponseCode());
            }
            in = connection.getInputStream();
        } else {
            File file = new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
            if (!file.isFile()) {
                return null;
            }
            in = new FileInputStream(file);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Decodes at the largest power-of-two sample that keeps the image at least width by height;
     * a width or height of 0 or less asks for the full size.
     */
    private static Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * The listener hears onCancelled and no result; a load already delivered is not undone.
     */
    @Override
    public void cancel(String key, ImageLoaderListener listener) {
        if (key == null || listener == null) {
            return;
        }
        cancelled.put(key, listener);
    }
}
