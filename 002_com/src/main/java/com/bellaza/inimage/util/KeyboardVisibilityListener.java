/*
 * Infers soft-keyboard visibility from layout changes. At construction it registers on the view's
 * tree observer. After each global layout it compares the root view's height with the visible
 * window frame, and it notifies the added listeners only when the shown or hidden state flips.
 */
package com.bellaza.inimage.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener{
    private final View view;
    private boolean keyboardShown;
    private int keyboardHeight;

    private final List listeners = new LinkedList();

    public KeyboardVisibilityListener (View view) {
        this(view, false);
    }

    /**
     * The boolean sets the starting state, so a caller who knows the keyboard is already open
     * avoids a spurious shown event.
     */
    public KeyboardVisibilityListener (View view, boolean keyboardShown) {
        this.view = view;
        this.keyboardShown = keyboardShown;

        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardHidden () {
        for (Object listener : listeners) {
            KeyboardListener target = (KeyboardListener) listener;
            if (target != null) {
                target.onKeyboardHidden();
            }
        }
    }

    private void notifyKeyboardShown (int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;

        for (Object listener : listeners) {
            KeyboardListener target = (KeyboardListener) listener;
            if (target != null) {
                target.onKeyboardShown(keyboardHeight);
            }
        }
    }

    public void addListener (KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        int threshold = 100;

        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);

        // The covered height is the root height minus the visible frame's height. For example, a
        // root of 1920 and a frame from 0 to 1100 give 820, which is above the 100 threshold, so
        // shown fires with 820.
        int heightDiff = view.getRootView().getHeight() - (r.bottom - r.top);

        // Each branch fires only from the opposite state, so repeated layouts do not notify again.
        // A difference of exactly 100 changes nothing.
        if (!keyboardShown && heightDiff > threshold) {
            keyboardShown = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardShown && heightDiff < threshold) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }
}
