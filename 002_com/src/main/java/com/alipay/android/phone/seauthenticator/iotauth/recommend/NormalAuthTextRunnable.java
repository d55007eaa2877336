/*
 * Runnable that applies a status text and colour to the normal authentication dialog's text view.
 * Both values are fixed at construction, so each update needs a new instance.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

/**
 * 更新文字信息
 *
 */
final class NormalAuthTextRunnable implements Runnable {

    final FpNormalAuthDialog dialog;
    final int statusColor;
    final String statusText;

    NormalAuthTextRunnable(FpNormalAuthDialog fpNormalAuthDialog, String str, int color) {
        dialog = fpNormalAuthDialog;
        statusText = str;
        statusColor = color;
    }

    @Override
    public final void run() {
        dialog.textView.setText(this.statusText);
        dialog.textView.setTextColor(this.statusColor);
    }
}
