/*
 * Routes a long press on one keyboard key into the keyboard's shared key handling and clears the
 * pendingShow flag that the repeat task checks.
 */
package com.belrovia.wealth.stock.search.component;

import android.view.View;

/**
 * @Description: 键盘长按事件监听器
 */
final class KeyLongClickListener implements View.OnLongClickListener {
    final StockKeyboardView keyboard;
    final StockKeyboardView.Key key;

    KeyLongClickListener(StockKeyboardView keyboard, StockKeyboardView.Key key) {
        this.keyboard = keyboard;
        this.key = key;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Clearing pendingShow lets KeyRepeatRunnable keep running until a touch up or cancel sets
        // the flag again.
        this.keyboard.pendingShow = false;
        this.keyboard.processKeyEvent(this.key, "onLongClick");
        // Returning false reports the long click as not consumed.
        return false;
    }
}
