/*
 * Runnable that writes a status text and colour into the fingerprint dialog's tips view. Both
 * values are fixed when it is created, so it can be posted to change tips from other threads.
 */
package com.alipay.android.phone.seauthenticator.iotauth.recommend;

/**
 * 更新文字信息
 */
final class TextUpdateRunnable implements Runnable {
    
    final FingerprintDialog dialog;
    final int statusColor;
    final String statusText;
    
    TextUpdateRunnable(FingerprintDialog fingerprintDialog, String text, int tipsColor) {
        dialog = fingerprintDialog;
        statusText = text;
        statusColor = tipsColor;
    }

    public final void run() {
        dialog.tipsView.setText(statusText);
        dialog.tipsView.setTextColor(statusColor);
    }
}
