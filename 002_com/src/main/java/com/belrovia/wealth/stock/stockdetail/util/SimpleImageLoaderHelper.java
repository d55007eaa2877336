/*
 * Loads remote images through the framework's ImageLoaderService, which is looked up once and
 * cached in a static field. The caller's success/failure callback is wrapped in a
 * SimpleImageLoaderListener.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.ImageLoaderService;
import android.graphics.Bitmap;

public class SimpleImageLoaderHelper {

    private static ImageLoaderService imageLoaderService;

    private static ImageLoaderService getImageLoaderService() {
        // The class lock keeps concurrent first calls from racing on the lookup. A null result is
        // not cached, so the next call looks up again.
        synchronized (SimpleImageLoaderHelper.class) {
            if (imageLoaderService == null) {
                MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                imageLoaderService = (ImageLoaderService) context.findServiceByInterface(ImageLoaderService.class.getName());
            }
            return imageLoaderService;
        }
    }

    // 在主线程执行
    static void runOnMainThread(Runnable runnable) {
        // Runs the task synchronously when already on the main looper; otherwise it posts the task
        // to a new main-thread Handler to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void loadImage(String url, SimpleImageLoaderHelper.OnSimpleLoadCallback callback) {
        // Empty or null URLs start no load, and the callback is never called.
        if (!TextUtils.isEmpty(url)) {
            getImageLoaderService()
                .startLoad("", "", url, new SimpleImageLoaderListener(callback), -1, -1);
        }
    }

    public interface OnSimpleLoadCallback {
            void onLoadSuccess(Bitmap bitmap);

            void onLoadFailed();
        }
}
