/*
 * Stand-in for the pay engine's page runtime (the engine is not rebuilt): only its secure keyboard,
 * which is not there, so the input box gets the system keyboard back.
 */
package com.alipay.android.app.birdnest;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboardActionListener;

public class FlybirdRuntime {
    private static FlybirdRuntime instance;

    public static synchronized FlybirdRuntime getInstance() {
        if (instance == null) {
            instance = new FlybirdRuntime();
        }
        return instance;
    }

    /**
     * Shows a keyboard for the input, above the anchor view. The system keyboard edits the box
     * itself; its done key reaches the listener's onOk.
     */
    public void showKeyboard(EditText input, final AlipayKeyboardActionListener listener, View anchorView,
                             View rootView) {
        input.setShowSoftInputOnFocus(true);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (listener != null) {
                    listener.onOk();
                }
                return true;
            }
        });
        InputMethodManager imm = (InputMethodManager) input.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, 0);
        }
    }
}
