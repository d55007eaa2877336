/*
 * Stand-in for the template engine's page runtime (the template engine is not rebuilt): only its
 * secure keyboard, which is the project's AlipayKeyboard at the bottom of the page's root view.
 */
package com.alipay.android.app.birdnest;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alipay.android.app.safepaybase.alikeyboard.AliKeyboardType;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboard;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboardActionListener;

public class FlybirdRuntime {
    private static FlybirdRuntime instance;

    private AlipayKeyboard keyboard;

    public static synchronized FlybirdRuntime getInstance() {
        if (instance == null) {
            instance = new FlybirdRuntime();
        }
        return instance;
    }

    /**
     * Shows the number keyboard for the input at the bottom of the root view: its keys edit the box
     * and then reach the listener; its done key hides it and reaches the listener's onOk.
     */
    public void showKeyboard(final EditText input, final AlipayKeyboardActionListener listener, View anchorView,
                             View rootView) {
        if (!(rootView instanceof FrameLayout)) {
            return;
        }
        if (keyboard == null || keyboard.getParent() != rootView) {
            keyboard = new AlipayKeyboard(input.getContext());
            keyboard.initializeKeyboard((FrameLayout) rootView);
        }
        final AlipayKeyboard shown = keyboard;
        shown.setKeyboardActionListener(new AlipayKeyboardActionListener() {
            public void onInput(String text) {
                input.getText().insert(Math.max(input.getSelectionStart(), 0), text);
                if (listener != null) {
                    listener.onInput(text);
                }
            }

            public void onDel() {
                int end = input.getSelectionStart();
                if (end > 0) {
                    input.getText().delete(end - 1, end);
                }
                if (listener != null) {
                    listener.onDel();
                }
            }

            public void onOk() {
                shown.hideKeyboard();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
        shown.showKeyboard(AliKeyboardType.num, input, 0);
    }
}
