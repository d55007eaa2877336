/*
 * Shows the view's fallback drawable; it is posted to the UI thread when a failure is reported
 * from a background thread.
 */
package com.alipay.multimedia.widget;

class DefaultDrawableRunnable implements Runnable {

    final APMGifView view;

    DefaultDrawableRunnable(APMGifView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setImageDrawable(view.defaultDrawable);
    }
}
