/*
 * Runnable that runs loadDrawables on its view, used to load the animation drawables off the UI
 * thread.
 */
package com.alipay.mobile.socialcardwidget.view;

final class LoadDrawablesTask implements Runnable {
    final MessageImageView view;

    LoadDrawablesTask(MessageImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.loadDrawables();
    }
}
