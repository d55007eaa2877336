/*
 * Puts the given error text into the hint's text view when run; a null text leaves the current
 * text unchanged.
 */
package com.alipay.mobile.beehive.video.view;

final class ErrorHintUpdater implements Runnable {
    final ErrorHintView view;
    final String text;

    ErrorHintUpdater(ErrorHintView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        if (text != null) {
            view.tvErrHint.setText(text);
        }
    }
}
