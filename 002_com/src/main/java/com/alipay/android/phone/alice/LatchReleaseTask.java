/*
 * Runnable that releases GameProcessor's sync latch so that a syncAwait caller can continue.
 */
package com.alipay.android.phone.alice;

final class LatchReleaseTask implements Runnable {
    final GameProcessor processor;

    LatchReleaseTask(final GameProcessor game) {
        this.processor = game;
    }

    @Override
    public final void run() {
        // The field is read when the task runs, not when it is built, so after syncReset the new
        // latch is the one counted down. A count already at zero stays at zero.
        if (processor.syncLatch != null) {
            processor.syncLatch.countDown();
        }
    }
}
