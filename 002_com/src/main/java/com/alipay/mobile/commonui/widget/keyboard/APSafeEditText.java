package com.alipay.mobile.commonui.widget.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.commonui.widget.APEditText;

/**
 * Edit text that APKeyboard types into. It holds the dialog it sits in, the keyboard input type
 * and whether the OK key starts enabled; while the safe keyboard is off it shows the system input
 * method instead.
 */
public class APSafeEditText extends APEditText {

    private Dialog dialog;

    private APKeyboard.OkButtonIsShowCallback okButtonIsShowCallback;

    private boolean onShowEnableOk = true;

    private int safeKeyboardInputType = 1;

    public APSafeEditText(Context context) {
        super(context);
    }

    public APSafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APSafeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Editable getSafeText() {
        return super.getText();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public APKeyboard.OkButtonIsShowCallback getOkButtonIsShowCallback() {
        return okButtonIsShowCallback;
    }

    public void setOkButtonIsShowCallback(APKeyboard.OkButtonIsShowCallback callback) {
        this.okButtonIsShowCallback = callback;
    }

    public boolean isOnShowEnableOk() {
        return onShowEnableOk;
    }

    public void setOnShowEnableOk(boolean onShowEnableOk) {
        this.onShowEnableOk = onShowEnableOk;
    }

    public int getSafeKeyboardInputType() {
        return safeKeyboardInputType;
    }

    public void setSafeKeyboardInputType(int inputType) {
        this.safeKeyboardInputType = inputType;
    }

    /**
     * Gaining focus never shows a keyboard here by itself: it is shown only through
     * showSafeKeyboard.
     */
    public boolean isAutoShowSafeKeyboard() {
        return false;
    }

    /**
     * Shows the safe keyboard with the OK key enabled as set by setOnShowEnableOk, or the system
     * input method while the safe keyboard is not in use.
     */
    public void showSafeKeyboard() {
        if (APKeyboard.isUseSafeKeyboard()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Focus may have moved on during the delay.
                    if (!hasFocus()) {
                        return;
                    }
                    APKeyboard keyboard = APKeyboard.getInstance(APSafeEditText.this);
                    keyboard.setOkEnabled(isOnShowEnableOk());
                    keyboard.showKeyboard();
                }
            }, 10);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(APSafeEditText.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
