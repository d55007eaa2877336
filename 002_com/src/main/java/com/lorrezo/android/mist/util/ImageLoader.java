/*
 * Loads images for view delegates through the configured resource provider, and keeps local
 * bitmaps in a shared in-memory LRU cache. Local images are resolved synchronously: the cache is
 * checked first, and a miss goes to the provider's local lookup. Remote images are requested
 * asynchronously with an optional local placeholder. The result goes to the caller's callback, or
 * to an ImageViewDelegate when the callback does not claim it. All entry points go through one
 * lazily created instance.
 */
package com.lorrezo.android.mist.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.delegate.ImageViewDelegate;
import com.lorrezo.android.mist.delegate.ViewDelegate;

import java.util.HashMap;
import java.util.Map;

public class ImageLoader {

    private static ImageLoader instance;
    private static final Object LOCK = new Object();
    /**
     * Read once, when the singleton is built, so remote loads keep using this provider;
     * loadLocalImageInternal re-reads the config on every call.
     */
    private Config.ResProvider resProvider = MistCore.getInstance().getConfig().getResProvider();
    private LruCache cache;

    private ImageLoader() {

        // The capacity is in bytes because sizeOf returns byte counts. A 64 MB native heap gives
        // 67108864 / 8 = 8388608 bytes, and it is never less than 1024.
        final int memClass = Math.max((int) Debug.getNativeHeapSize() / 8, 1024);
        KbdLog.d("ImageLoader Cache Size:" + memClass);
        cache = new LruCache<String, Bitmap>(memClass) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // A null bitmap counts as zero bytes and so never forces an eviction.
                return bitmap != null ? bitmap.getByteCount() : 0;
            }
        };
    }

    /**
     * Packs the size, origin flag and bizId into a params map that loadImageInternal merges into
     * the remote request. Resources come from the delegate when there is one.
     */
    private void requestImage(final Env env, final ViewDelegate delegate, final String url,
                              final String unresolvedLocal, int width, int height,
                              boolean isOrigin, final OnImageDownloadedCallback callback,
                              String bizId) {
        if (delegate != null || callback != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("width", width);
            params.put("height", height);
            params.put("origin", isOrigin);
            params.put("bizId", bizId);
            loadImageInternal(env,
                    delegate != null ? delegate.getResources() : null,
                    delegate, url, unresolvedLocal, callback, params);
        } else {
            KbdLog.w("the delegate and downloaded callback should not be null at the same time!");
        }
    }

    public static ImageLoader getInstance() {
        // Locks on every call, not only the first, so creation happens once across threads.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ImageLoader();
            }
        }
        return instance;
    }

    public static int[] getNearestImageSize(int width, int height) {
        int[] src = {width, height};
        return getNearestImageSize(src);
    }

    /**
     * Uses the provider's CDN size only when it has at least two entries and both are non-zero;
     * otherwise the requested size is kept. For example, {0, 200} falls back to src.
     */
    public static int[] getNearestImageSize(int[] src) {
        int[] dst = getInstance().resProvider.obtainCdnSize(src[0], src[1]);
        return dst != null && dst.length >= 2 && dst[0] != 0 && dst[1] != 0 ? dst : src;
    }

    public static void loadImage(Env env, ViewDelegate delegate, String url, String local,
                                 int width, int height, boolean isOrigin,
                                 OnImageDownloadedCallback callback, String bizId) {

        getInstance().requestImage(env, delegate, url, local, width, height, isOrigin, callback, bizId);
    }

    public static Drawable loadLocalImage(Env env, ViewDelegate delegate, Resources resources,
                                          String local, boolean isBackground, boolean isImmediate) {

        Drawable drawable = null;
        // Prefixing with the package name and '$' keeps same-named images from different packages
        // apart in the shared cache.
        String key = env.packageName + '$' + local;
        Bitmap bitmap = (Bitmap) getInstance().cache.get(key);
        if (bitmap != null) {
            if (resources == null) {
                // Falls back to the application context's resources so a cached bitmap can still
                // be wrapped without a delegate.
                Context context = MistCore.getInstance().getConfig().getClientInfoProvider().getApplicationContext();
                resources = context.getResources();
            }
            drawable = new BitmapDrawable(resources, bitmap);
        }
        if (drawable != null) {
            return drawable;
        }

        try {
            drawable = getInstance().loadLocalImageInternal(env, delegate, resources, local,
                    isBackground, isImmediate);
            // Only bitmap-backed drawables are cached; other drawable types are loaded again on
            // every call.
            if (drawable instanceof BitmapDrawable) {
                getInstance().cache.put(key, ((BitmapDrawable) drawable).getBitmap());
            }
        } catch (Throwable e) {
            // Any Throwable is logged, and whatever drawable was obtained so far, possibly null,
            // is returned.
            KbdLog.e("Can't get drawable from resource with id=" + local
                    + " in package '"
                    + env.packageName
                    + "'");
        }
        return drawable;
    }

    public static Drawable loadLocalImage(Env env, ViewDelegate delegate, String local,
                                          boolean isBackground, boolean isImmediate) {
        Resources resources = null;
        if (delegate != null) {
            resources = delegate.getResources();
        }
        return loadLocalImage(env, delegate, resources, local, isBackground, isImmediate);
    }

    public static void loadOriginImage(Env env, ViewDelegate delegate, String url, String local,
                                       int width, int height, OnImageDownloadedCallback callback,
                                       String bizId) {

        getInstance().requestImage(env, delegate, url, local, width, height, true, callback, bizId);
    }

    /**
     * Drops every cached bitmap, so later local loads go back to the provider.
     */
    public void clearLocalCache() {
        if (cache != null) {
            cache.evictAll();
        }
    }

    /**
     * Loads the placeholder first, then either shows it directly when there is no url, or issues a
     * remote request that carries it as "defaultRes".
     */
    public void loadImageInternal(Env env, Resources resources,final ViewDelegate delegate, final String url,
                                  final String unresolvedLocal, final OnImageDownloadedCallback callback,
                                  Map params) {

        if (delegate == null && callback == null) {
            KbdLog.w("the delegate and downloaded callback should not be null at the same time!");
            return;
        }

        Drawable placeHolder = null;

        if (!TextUtils.isEmpty(unresolvedLocal)) {

            // Passing false for isImmediate keeps the local loader from applying the placeholder
            // to the view itself. The callback receives it through onSuccess, paired with the
            // remote url.
            placeHolder = loadLocalImage(env, delegate, resources, unresolvedLocal, false, false);
            if (callback != null) {
                callback.onSuccess(url, placeHolder);
            }
        }

        // With no url, the placeholder, which may be null, is the final image: an image delegate
        // gets it as content, any other delegate as its background.
        if (TextUtils.isEmpty(url)) {
            if (delegate != null) {
                if (delegate instanceof ImageViewDelegate) {
                    ((ImageViewDelegate) delegate).setImageDrawable(placeHolder);
                } else {
                    delegate.setBackgroundDrawable(placeHolder);
                }
            }
        } else {
            final Config.ResProvider.ResParam resParam = new Config.ResProvider.ResParam();
            resParam.value = url;
            resParam.put("env", env);
            resParam.put("defaultRes", placeHolder);
            // Merged last, so a params key with the same name as "env" or "defaultRes" would
            // replace it.
            resParam.putAll(params);
            if (delegate != null) {
                resParam.put("view", delegate);
            }


            final long nanoTime = System.nanoTime();
            resProvider.obtainRemote("image", resParam, new Config.ResProvider.Callback() {
                long callbackStamp = nanoTime;

                @Override public void onCallback(Config.ResProvider.ResResult result) {
                    // Both values come from the same nanoTime capture.
                    if (callbackStamp != nanoTime) {
                        return;
                    }
                    if (result.success) {
                        if (result.value != null && result.value instanceof Drawable) {
                            Drawable drawable = (Drawable) result.value;
                            // A callback returning true marks the drawable as handled. Otherwise
                            // only an ImageViewDelegate is given it; other delegate types receive
                            // nothing on success.
                            boolean done =
                                    callback != null && callback.onSuccess(url, drawable);
                            if (!done && delegate != null && delegate instanceof ImageViewDelegate) {
                                ((ImageViewDelegate) delegate).onImageDrawableLoaded(url, drawable);
                            }
                        }
                    } else if (callback != null) {
                        callback.onFailure(result.errorMsg, result.error);
                    }
                }
            }, true);
        }
    }


    /**
     * Asks the provider for a local image and returns it synchronously, optionally applying it to
     * the delegate at once.
     */
    public Drawable loadLocalImageInternal(Env env, final ViewDelegate delegate, Resources resources,
                                           String local, final boolean isBackGround,
                                           final boolean isImmediate) {
        final Config.ResProvider.ResParam resParam = new Config.ResProvider.ResParam();
        resParam.value = local;
        if (delegate != null) {
            resParam.put("view", delegate);
        }
        resParam.put("env", env);

        if (resources != null) {
            resParam.put("resources", resources);
        }

        // The provider hands the drawable back through the callback, which stores it in result.
        final Config.ResProvider.ResResult result = new Config.ResProvider.ResResult();
        MistCore.getInstance().getConfig().getResProvider().obtainLocal("image", resParam, new Config.ResProvider.Callback() {
            @Override public void onCallback(Config.ResProvider.ResResult rawType) {
                final Drawable drawable = (Drawable) rawType.value;
                result.value = drawable;
                if (isImmediate && delegate != null && drawable != null) {
                    // A non-image delegate always gets the drawable as its background, even when
                    // isBackGround is false.
                    if (isBackGround || !(delegate instanceof ImageViewDelegate)) {
                        delegate.setBackgroundDrawable(drawable);
                    } else if (delegate instanceof ImageViewDelegate) {
                        ((ImageViewDelegate) delegate).setImageDrawable(drawable);
                    }
                }
            }
        }, false);

        // Holds only what the callback stored before obtainLocal returned; if no callback has run
        // by then, the result is null.
        return (Drawable) result.value;
    }

    public interface OnImageDownloadedCallback {
        /**
         * Return true to tell the loader the drawable was handled, so it is not also given to an
         * ImageViewDelegate.
         */
        boolean onSuccess(String url, Drawable drawable);

        boolean onFailure(String msg , Throwable error);
    }
}
