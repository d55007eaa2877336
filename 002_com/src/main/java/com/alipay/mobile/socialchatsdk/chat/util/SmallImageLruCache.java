/*
 * Keeps small images as encoded byte arrays in one process-wide in-memory LRU cache, and converts
 * between Bitmaps and bytes. getInstance creates the single instance lazily under a class lock,
 * and release drops it so the next getInstance builds a new one. Callers store bytes through save
 * or put and read them back with get, which decodes the stored bytes into a new Bitmap on each
 * call. If the backing cache fails to build, lruCache stays null and the cache methods return
 * false or null, or do nothing.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.io.ByteArrayOutputStream;

public class SmallImageLruCache {

    private static final String TAG = "ch";

    /** Debug.**/
    private TraceLogger logger = LoggerFactory.getTraceLogger();

    /** Instance.**/
    private static SmallImageLruCache instance;

    /** Lru cache.**/
    private LruCache lruCache;

    /** Max memory size.**/
    private long  memoryMaxSize = 0;

    /**
     * The default size is derived from the heap limit: a 268435456-byte maxMemory gives 8388608.
     */
    private SmallImageLruCache() {
        // 缓存大小取进程最大可用内存的1/32
        this(Runtime.getRuntime().maxMemory() / 32);
    }

    private SmallImageLruCache(long maxSize) {
        memoryMaxSize = maxSize;
        // LruCache takes an int size, so the long budget is cast here, while getMemoryMaxSize
        // still reports the long value.
        final int cacheSize = (int) maxSize;
        // A construction failure is logged and leaves lruCache null; every cache method checks for
        // null before touching it.
        try {
            lruCache = new SmallImageBytesCache(this, cacheSize);
        } catch (Exception e) {
            logger.error(TAG, e);
            lruCache = null;
        }
    }

    /**
     * The class lock makes sure concurrent first calls create only one instance.
     */
    public static SmallImageLruCache getInstance() {
        SmallImageLruCache cache;
        synchronized (SmallImageLruCache.class) {
            if (null == instance) {
                instance = new SmallImageLruCache();
            }
            cache = instance;
        }
        return cache;
    }

    /**
     * close only writes a debug log, so releasing does not clear the entries; they go away only
     * when the dropped instance is no longer referenced.
     */
    public static void release() {
        if (null != instance) {
            instance.close();
            instance = null;
        }
    }

    public byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect and the bytes decode back
        // to the same pixels.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public Bitmap Bytes2Bimap(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        } catch (Exception e) {
            logger.error(TAG, e);
        }
        return bitmap;
    }

    /**
     * Decodes as RGB_565, which uses two bytes per pixel and drops alpha, then scales to sizes[0]
     * by sizes[1]; a 200x100 source with sizes {50, 50} gets factors 0.25 and 0.5. sizes needs at
     * least two entries.
     */
    public Bitmap Bytes2BimapFor(byte[] b,int[] sizes) {
        if (b == null || null == sizes || b.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap source = BitmapFactory.decodeByteArray(b, 0, b.length,options);
        if (source == null) {
            return null;
        }
        int eWidth = source.getWidth();
        int eHeight = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float)sizes[0]/eWidth, (float)sizes[1]/eHeight);
        return Bitmap.createBitmap(source, 0, 0, eWidth, eHeight, matrix, true);
    }

    public void clear() {
        if (null != lruCache) {
            lruCache.evictAll();
        }
    }

    public void close() {
        logger.debug(TAG, "close smallImageLruCache");
    }

    /**
     * Presence is tested with get, which also counts as an access and makes the entry the most
     * recently used.
     */
    public boolean containsKey(final String key) {
        boolean contain = false;
        if (null != lruCache && !TextUtils.isEmpty(key)) {
            if (lruCache.get(key) != null) {
                contain = true;
            }
        }
        return contain;
    }

    public Bitmap get(String key) {
        Bitmap bitmap = null;
        if (lruCache == null) {
            logger.error(TAG, "mLruCache == null || mDiskLruCache == null");
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            logger.error(TAG, "图片path不应为null");
            return null;
        }
        //尝试从内存中读取图片
        byte[] b = (byte[]) lruCache.get(key);
        if (b != null) {
            bitmap = Bytes2Bimap(b);
        }
        return bitmap;
    }

    public int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(TAG, e);
        }
        return 1;
    }

    public String getDiskCacheDir(String uniqueName) {
        return "";
    }

    public long getMemoryMaxSize() {
        return memoryMaxSize;
    }

    /**
     * Unlike save, this does not check key or value; LruCache throws NullPointerException on a
     * null key or value.
     */
    public boolean put(String key, byte[] value) {
        if (lruCache == null)
            return false;
        lruCache.put(key, value);
        return true;
    }

    public byte[] remove(String key) {
        if (TextUtils.isEmpty(key) || null == lruCache) {
            return null;
        }
        return (byte[]) lruCache.remove(key);
    }

    public boolean save(String key, byte[] b) {
        if (lruCache == null) {
            logger.error(TAG, "mLruCache == null");
            return false;
        }
        // A save succeeds only with a non-null key and non-empty bytes; an empty key is still
        // stored, although get and containsKey refuse empty keys.
        boolean isSuc = key != null && b != null && b.length > 0;
        if (isSuc) {
            if (b != null) {
                put(key, b);
            } else {
                logger.verbose(TAG, key + "保存到内存缓存失败");
            }
        }
        if (!isSuc) {
            logger.verbose(TAG, key + "保存到文件缓存失败");
        }
        return isSuc;
    }

    /**
     * Evicts the least recently used entries until the total size is at most the given size.
     */
    public void trimToSize(int size) {
        if (null != lruCache) {
            lruCache.trimToSize(size);
        }
    }

}
