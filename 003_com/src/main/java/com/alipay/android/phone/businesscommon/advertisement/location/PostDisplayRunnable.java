package com.alipay.android.phone.businesscommon.advertisement.location;

/**
 * Posted to the main thread once a displayer has handed its picture over: redraws the view, so a
 * drawable set from the loader's thread shows.
 */
final class PostDisplayRunnable implements Runnable {
    final ViewDisplayer displayer;

    PostDisplayRunnable(ViewDisplayer viewDisplayer) {
        this.displayer = viewDisplayer;
    }

    @Override
    public final void run() {
        if (this.displayer.view != null) {
            this.displayer.view.invalidate();
        }
    }
}
