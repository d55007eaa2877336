/*
 * Carries a refresh of the MultiImageText held by an ImageLoadRefreshCallback onto the UI thread
 * when posted to that view.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

final class RefreshViewRunnable implements Runnable {
    final ImageLoadRefreshCallback holder;
    
    RefreshViewRunnable(ImageLoadRefreshCallback holder) {
        this.holder = holder;
    }

    public final void run() {
        holder.text.refreshView();
    }
}
