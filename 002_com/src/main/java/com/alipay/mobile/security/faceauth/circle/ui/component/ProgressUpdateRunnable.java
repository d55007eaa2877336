/*
 * Applies the pattern's counter to processBar2; it reads counter when it runs, not when it was
 * posted.
 */
package com.alipay.mobile.security.faceauth.circle.ui.component;

final class ProgressUpdateRunnable implements Runnable{
    final AnimatedProgressListener listener;
    ProgressUpdateRunnable(AnimatedProgressListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.pattern.processBar2.setProgress(listener.pattern.counter);
    }
}
