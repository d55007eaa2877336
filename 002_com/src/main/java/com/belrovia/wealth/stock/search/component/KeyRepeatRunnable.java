/*
 * Sends delete (mode 101) to the keyboard's listener, then posts a fresh copy of itself 80 ms
 * later, so deletion repeats until pendingShow becomes true.
 */
package com.belrovia.wealth.stock.search.component;

/**
 * @Description: 删除键连续删除任务
 */
final class KeyRepeatRunnable implements Runnable {
    final StockKeyboardView keyboard;
    private KeyRepeatRunnable(StockKeyboardView keyboard) {
        this.keyboard = keyboard;
    }
    KeyRepeatRunnable(StockKeyboardView keyboard, byte unused) {
        this(keyboard);
    }

    @Override
    public final void run() {

        // KeyTouchListener sets pendingShow to true on touch up or cancel, and that stops the loop
        // at the next tick.
        if (!this.keyboard.pendingShow) {
            if (this.keyboard.keyListener != null) {
                this.keyboard.keyListener.onKeyTouchUp("", 101);
            }
            this.keyboard.postDelayed(new KeyRepeatRunnable(this.keyboard), 80L);
        }
    }
}
