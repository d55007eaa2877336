/*
 * Runnable that sets the full-screen dialog's status text and colour together. Because it is a
 * Runnable, callers can post it to update the view from the UI thread.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

/**
 * 更新文字信息
 *
 */
final class FullViewTextRunnable implements Runnable {

    final FpFullViewDialog dialog;
    final int statusColor;
    final String statusText;

    FullViewTextRunnable(FpFullViewDialog fpFullViewDialog, String str, int color) {
        dialog = fpFullViewDialog;
        statusText = str;
        statusColor = color;
    }

    @Override
    public final void run() {
        dialog.textView.setText(statusText);
        dialog.textView.setTextColor(statusColor);
    }
}
