package com.alipay.mobile.payee.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

/**
 * Takes the loaded avatar as the image in the middle of the QR code. It is kept in cachedBitmap,
 * so later redraws use it instead of the bundled account icon. Anything but a bitmap leaves the
 * icon in place.
 */
final class AvatarDisplayer implements APDisplayer {
    final PayeeQRActivity activity;

    AvatarDisplayer(PayeeQRActivity activity) {
        this.activity = activity;
    }

    public void display(View view, Drawable drawable, String url) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                activity.cachedBitmap = bitmap;
                activity.runOnUiThread(new QrLaunchRunnable(activity, bitmap));
            }
        }
    }
}
