package com.alipay.mobile.commonui.widget.keyboard;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APEditText;

import java.lang.reflect.Field;
import java.util.ArrayList;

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

    private boolean mIsGreatWall = false;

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

    /**
     * With the protection on (setGreatWall), only this class and its superclasses get the real
     * text; any other caller gets one '*' per character. getSafeText always gives the real text.
     */
    @Override
    public Editable getText() {
        if (mIsGreatWall) {
            StackTraceElement[] ste = new Throwable().getStackTrace();
            if (ste != null && ste.length > 2) {
                try {
                    if (Class.forName(ste[1].getClassName()).isAssignableFrom(getClass())) {
                        return super.getText();
                    }
                } catch (ClassNotFoundException e) {
                }
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < super.getText().length(); i++) {
                text.append('*');
            }
            return Editable.Factory.getInstance().newEditable(text);
        }
        return super.getText();
    }

    /**
     * With the protection on, every text watcher but an APSafeTextWatcher is removed on each change.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (mIsGreatWall) {
            try {
                Field field = TextView.class.getDeclaredField("mListeners");
                field.setAccessible(true);
                ArrayList<TextWatcher> listeners = (ArrayList<TextWatcher>) field.get(this);
                if (listeners != null) {
                    for (int index = listeners.size() - 1; index >= 0; index--) {
                        if (!(listeners.get(index) instanceof APSafeTextWatcher)) {
                            listeners.remove(index);
                        }
                    }
                }
            } catch (Throwable t) {
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public void setGreatWall(boolean isGreatWall) {
        mIsGreatWall = isGreatWall;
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

    /**
     * Closes what showSafeKeyboard opened: the safe keyboard while it is in use, otherwise the
     * system input method.
     */
    public void closeSafeKeyboard() {
        if (APKeyboard.isUseSafeKeyboard()) {
            APKeyboard.getInstance(this).hideSafeKeyboardAndDestroy();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
