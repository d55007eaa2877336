/*
 * Runnable that GameProcessor.init posts to the game thread. It builds the processor's
 * AliceManager there and then calls the optional listener's onFrame, which tells the caller that
 * the manager now exists. It also logs how long the whole step took.
 */
package com.alipay.android.phone.alice;

import com.alipay.android.phone.device.Ant3DLog;

final class AliceInitTask implements Runnable {
    final FrameListener listener;
    final GameProcessor processor;

    AliceInitTask(final GameProcessor game, final FrameListener listener) {
        this.processor = game;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final long ts = System.currentTimeMillis();
        synchronized (this) {
            processor.aliceManager = new AliceManager();
            if (listener != null) {
                listener.onFrame();
            }
        }
        Ant3DLog.info("GameProcessor", "Game render alice init time = " + (System.currentTimeMillis() - ts));
    }
}
