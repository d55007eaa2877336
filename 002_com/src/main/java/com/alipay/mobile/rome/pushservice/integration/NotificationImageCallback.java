/*
 * Receives the result of loading a rich notice's picture, then posts the notice through a new
 * PushNotifier built on the same context and PushInfo. Each callback acts only when the reported
 * path equals the notice's rich picture, ignoring case; any other path is ignored. On success the
 * drawable is drawn into a new bitmap that goes to showMsg. On cancel or failure, richEnabled is
 * cleared on the shared PushInfo's config and showMsg gets null. Since the PushInfo is shared, the
 * caller also sees rich switched off.
 */
package com.alipay.mobile.rome.pushservice.integration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.image.ImageWorkerCallback;
import com.alipay.pushsdk.util.log.LogUtil;

public class NotificationImageCallback implements ImageWorkerCallback {
    public static final String TAG = ("AlipayPush_" + NotificationImageCallback.class.getSimpleName());
    private Context context;
    private PushInfo pushInfo;

    public NotificationImageCallback(Context context, PushInfo pushInfo) {
        this.context = context;
        this.pushInfo = pushInfo;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public void onCancel(String str) {
        LoggerFactory.getTraceLogger().warn(TAG, "onCancel  path=" + str);
        if (this.pushInfo.noticeConfig.richConfig.pic.equalsIgnoreCase(str)) {
            // The flag is cleared before the notifier is built, so it already reads rich as off
            // when showMsg runs.
            this.pushInfo.noticeConfig.richEnabled = false;
            new PushNotifier(this.context, this.pushInfo).showMsg(null);
        }
    }

    public void onFailure(String str, int i, String str2) {
        LoggerFactory.getTraceLogger().warn(TAG, "onFailure  path=" + str + ", code=" + i + ", msg=" + str2);
        if (this.pushInfo.noticeConfig.richConfig.pic.equalsIgnoreCase(str)) {
            this.pushInfo.noticeConfig.richEnabled = false;
            new PushNotifier(this.context, this.pushInfo).showMsg(null);
        }
    }

    public void onProgress(String str, double d) {
    }

    public void onStart(String str) {
        if (LogUtil.canLog(3)) {
            LogUtil.LogOut(3, TAG, "onStart  path=" + str);
        }
    }

    public void onSuccess(String str, BitmapDrawable bitmapDrawable) {
        if (LogUtil.canLog(3)) {
            LogUtil.LogOut(3, TAG, "onSuccess  path=" + str);
        }
        if (this.pushInfo.noticeConfig.richConfig.pic.equalsIgnoreCase(str)) {
            PushNotifier pushNotifier = new PushNotifier(this.context, this.pushInfo);
            if (LogUtil.canLog(4)) {
                LogUtil.LogOut(4, TAG, "drawable2Bitmap drawable-width=" + bitmapDrawable.getIntrinsicWidth() + ", drawable-height=" + bitmapDrawable.getIntrinsicHeight());
            }
            // The bitmap takes the drawable's intrinsic size. Opacity -1 is PixelFormat.OPAQUE, so
            // only fully opaque drawables get RGB_565, with no alpha and 2 bytes per pixel; all
            // others keep alpha in ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight(), bitmapDrawable.getOpacity() != -1 ? Config.ARGB_8888 : Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must match the bitmap before draw, or the drawable paints into whatever
            // bounds it last had.
            bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
            bitmapDrawable.draw(canvas);
            pushNotifier.showMsg(bitmap);
        }
    }
}
