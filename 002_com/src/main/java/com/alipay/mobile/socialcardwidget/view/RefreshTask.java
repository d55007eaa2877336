/*
 * Runnable that calls refresh on its view, posted after each loop switch to re-check the
 * new-message flag.
 */
package com.alipay.mobile.socialcardwidget.view;

final class RefreshTask implements Runnable {
    final MessageImageView view;

    RefreshTask(MessageImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.refresh();
    }
}
