/*
 * Tracks a finger on one keyboard key: lifting or cancelling triggers the key, and any other
 * action marks the key as still held.
 */
package com.belrovia.wealth.stock.search.component;

import android.view.MotionEvent;
import android.view.View;

/**
 * @Description: 键盘点击事件监听器
 */
final class KeyTouchListener implements View.OnTouchListener {
    final StockKeyboardView keyboard;
    final StockKeyboardView.Key key;

    KeyTouchListener(StockKeyboardView keyboard, StockKeyboardView.Key key) {
        this.keyboard = keyboard;
        this.key = key;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only an up or cancel fires the key, so a key fires when released, not when pressed.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.keyboard.pendingShow = true;
            this.keyboard.processKeyEvent(this.key, "onTouchUp");
        } else {
            // Down and move events clear pendingShow, so a running delete repeat keeps going while
            // the finger stays down.
            this.keyboard.pendingShow = false;
        }
        // Returning false lets the view's own touch handling run as well, including long-click
        // detection.
        return false;
    }
}
