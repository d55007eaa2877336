/*
 * Loads images through the multimedia image service taken from the launcher's micro-application
 * context. download shows one image in an ImageView, while multiDownload fetches several and
 * reports once through a MultiDownloadCallback. Batch state lives in static fields. Per-image
 * results are posted, tagged with the batch number, to a main-looper Handler, so counting and
 * listener calls run on the main thread and results from a cancelled or replaced batch are
 * dropped. Only one batch is tracked at a time; a new multiDownload replaces the previous
 * listener.
 */
package com.ali.user.mobile.ui.widget;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.ali.user.mobile.log.AliUserLog;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ImageLoader {
    public static final String BIZ_CODE = "aliuser_long";
    /**
     * Images of the current batch still awaiting success.
     */
    static int pendingCount;
    static MultiDownloadCallback callback;
    /**
     * Current batch number; each multiDownload and cancel increments it.
     */
    static int batch;
    static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            // arg1 carries the batch number the message was sent for; results of older batches are
            // ignored.
            if (msg.arg1 != batch) {
                return;
            }
            switch (msg.what) {
            case 0:
                // One success; with three URLs, onSucc fires after the third success message.
                --pendingCount;
                if (pendingCount <= 0) {
                    if (callback != null) {
                        callback.onSucc();
                        callback = null;
                    }
                }
                break;

            case 1:
                // The first error fires onError and clears the listener, so later messages of the
                // batch find no callback.
                pendingCount = 0;
                if (callback != null) {
                    callback.onError();
                    callback = null;
                }
                break;
            }
        }
    };

    public interface MultiDownloadCallback {
        /** 成功 */
        void onSucc();

        /** 失败 */
        void onError();
    }

    /** 清除多图下载的计数和回调。 */
    public static void cancel() {
        pendingCount = 0;
        callback = null;
        // Bumping the batch makes results still in flight be ignored.
        ++batch;
    }

    /**
     * 通过图片网址下载并显示图片。
     */
    public static void download(String imageView, ImageView globe, Drawable defdrawable) {
        MultimediaImageService service = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName());
        AliUserLog.d("ImageLoader", String.format("MultimediaImageService: %s", service));
        if (service != null) {
            service.loadImage(imageView, globe, defdrawable, BIZ_CODE);
        }
    }

    /**
     * 同时下载多张图片。
     */
    public static void multiDownload(String[] urls, MultiDownloadCallback listener) {
        // Returns with no download and no listener call on null or empty input or a null listener.
        if (urls == null || urls.length == 0 || listener == null)
            return;

        LoggerFactory.getTraceLogger().info("ImageLoader", "multiDownload count=" + urls.length);

        // Captured per batch so each callback's message carries the batch it belongs to.
        final int id = ++batch;
        pendingCount = urls.length;
        callback = listener;

        MultimediaImageService service = (MultimediaImageService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        for (int i = 0; i < urls.length; i++) {
            final String url = urls[i];
            // Passes no view or placeholder. Each result is posted to the handler rather than
            // handled here, so counting stays on the main thread.
            service.loadImage(url, null, null, new APImageDownLoadCallback() {

                @Override
                public void onError(APImageDownloadRsp arg0, Exception arg1) {
                    LoggerFactory.getTraceLogger().info("ImageLoader", "multiDownload onError, url=" + url);
                    Message msg = handler.obtainMessage(1, id, 0);
                    handler.sendMessage(msg);
                }

                @Override
                public void onProcess(String arg0, int arg1) {
                }

                @Override
                public void onSucc(APImageDownloadRsp arg0) {
                    LoggerFactory.getTraceLogger().info("ImageLoader", "multiDownload onSucc, url=" + url);
                    Message msg = handler.obtainMessage(0, id, 0);
                    handler.sendMessage(msg);
                }
            }, BIZ_CODE);
        }
    }
}
