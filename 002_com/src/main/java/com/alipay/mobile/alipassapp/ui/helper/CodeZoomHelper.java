/*
 * Entry points for code zooming. bindZoomClick attaches a CodeZoomClickListener to an image view,
 * and showZoom packs the bitmap and the QR flag into a new CodeZoomDialog and shows it.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

/**
 * 用于帮助放大条码和二维码
 */
public final class CodeZoomHelper {

    /**
     * 显示放大视图
     */
    public static void showZoom(FragmentActivity context, Bitmap codeImage, boolean isQrCode) {
        CodeZoomDialog dialog = new CodeZoomDialog();
        Bundle arguments = new Bundle();
        // These are the keys CodeZoomDialog reads back in onCreateView.
        arguments.putParcelable("CodeImage", codeImage);
        arguments.putBoolean("isQrCode", isQrCode);
        dialog.setArguments(arguments);
        dialog.show(context.getSupportFragmentManager(), "CodeZoom");
    }

    /**
     * 绑定视图
     */
    public static void bindZoomClick(ImageView view, boolean isQrCode) {
        // Replaces any click listener already set on the view.
        view.setOnClickListener(new CodeZoomClickListener(view, isQrCode));
    }

}
