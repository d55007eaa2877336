/*
 * Loads an image by URL through the framework's image loader service and delivers the result to a
 * two-method callback on the main thread. getService looks the service up once and keeps it in a
 * static field, and loadUrl hands the URL and optional target size to startLoad. The caller's
 * callback is wrapped in a loader listener, and runUiOnThread either runs it directly or posts it
 * to the main looper.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.ImageLoaderListener;
import com.alipay.mobile.framework.service.common.ImageLoaderService;

/**
 * 图片加载辅助类
 */
public class SimpleImageLoaderHelper {

    /**
     * Callback for loadUrl; both methods are invoked on the main thread through runUiOnThread.
     */
    public interface OnSimpleLoadCallback {
        void onLoadSuccess(String path, Bitmap bitmap);

        void onLoadFail(String path, int errorCode, String errorMsg);
    }

    /**
     * Filled by the first getService call and reused afterwards; getService is synchronized so
     * concurrent first calls look the service up only once.
     */
    private static ImageLoaderService service = null;

    public static synchronized ImageLoaderService getService() {
        if (null == service) {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            service = (ImageLoaderService) microApplicationContext.findServiceByInterface(ImageLoaderService.class.getName());
        }
        return service;
    }

    /**
     * 加载图片资源，不指定缩放尺寸
     */
    public static void loadUrl(String url, OnSimpleLoadCallback callback) {
        // Passes -1 for both width and height; the Javadoc describes this overload as loading
        // without a scaling size.
        loadUrl(url, -1 , -1, callback);
    }

    /**
     * 加载图片资源
     *
     * @param width 缩放后的宽
     * @param height 缩放后的高
     */
    public static void loadUrl(String url, int width, int height, final OnSimpleLoadCallback callback) {
        // A null or empty URL does nothing, so the callback receives neither success nor failure.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderService service = getService();
            service.startLoad("", "", url, new ImageLoaderListener() {
                @Override
                public final void onPostLoad(final String url, final Bitmap bitmap) {
                    // When the loader reports a null bitmap, the callback is not told anything,
                    // neither success nor failure.
                    if (null != bitmap) {
                        if (null != callback) {
                            runUiOnThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoadSuccess(url, bitmap);
                                }
                            });
                        }
                    }
                }

                // Pre-load, cancel and progress events are ignored, so a cancelled load never
                // reaches the callback.
                @Override
                public final void onPreLoad(String arg0) {
                }

                @Override
                public final void onFailed(final String url, final int error, final String errorMsg) {
                    if (null != callback) {
                        runUiOnThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onLoadFail(url, error, errorMsg);
                            }
                        });
                    }
                }

                @Override
                public final void onCancelled(String url) {
                }

                @Override
                public final void onProgressUpdate(String url, double percent) {
                }

            }, width, height);
        }
    }

    /**
     * Looper.myLooper() is null on a thread without a looper, which also differs from the main
     * looper and takes the posting branch; a new Handler bound to the main looper is created for
     * each post.
     */
    static void runUiOnThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        }else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(runnable);
        }
    }
}
