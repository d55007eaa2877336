/*
 * The secure keyboard: a key pad at the bottom of the window's root view that takes the place of
 * the system keyboard for an input box and sends its keys to its action listener.
 */
package com.alipay.android.app.safepaybase.alikeyboard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AlipayKeyboard extends FrameLayout {
    private static final String KEY_DEL = "DEL";
    private static final String KEY_OK = "OK";

    private static final String[][] NUM_ROWS = {
            { "1", "2", "3" }, { "4", "5", "6" }, { "7", "8", "9" }, { KEY_DEL, "0", KEY_OK } };
    private static final String[][] MONEY_ROWS = {
            { "1", "2", "3" }, { "4", "5", "6" }, { "7", "8", "9" }, { ".", "0", KEY_DEL }, { KEY_OK } };
    private static final String[][] ABC_ROWS = {
            { "q", "w", "e", "r", "t", "y", "u", "i", "o", "p" },
            { "a", "s", "d", "f", "g", "h", "j", "k", "l" },
            { "z", "x", "c", "v", "b", "n", "m", KEY_DEL },
            { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" },
            { KEY_OK } };

    private AlipayKeyboardActionListener actionListener;
    private AliKeyboardType shownType;
    private final Runnable showRunnable = new Runnable() {
        public void run() {
            setVisibility(View.VISIBLE);
        }
    };

    public AlipayKeyboard(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /** Puts the keyboard, hidden, at the bottom of the root view. */
    public void initializeKeyboard(FrameLayout rootView) {
        if (rootView == null || getParent() == rootView) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        rootView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setKeyboardActionListener(AlipayKeyboardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Shows the keys of the type for the input box after timeOut milliseconds, the system keyboard
     * kept off the box; none hides the keyboard.
     */
    public void showKeyboard(AliKeyboardType type, EditText inputBox, long timeOut) {
        if (type == null || type == AliKeyboardType.none) {
            hideKeyboard();
            return;
        }
        if (inputBox != null) {
            inputBox.setShowSoftInputOnFocus(false);
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
            }
        }
        if (type != shownType) {
            buildKeys(type == AliKeyboardType.abc ? ABC_ROWS : type == AliKeyboardType.money ? MONEY_ROWS : NUM_ROWS);
            shownType = type;
        }
        removeCallbacks(showRunnable);
        if (timeOut > 0) {
            postDelayed(showRunnable, timeOut);
        } else {
            showRunnable.run();
        }
    }

    public void hideKeyboard() {
        removeCallbacks(showRunnable);
        setVisibility(View.GONE);
    }

    public boolean isShowKeyboard() {
        return getVisibility() == View.VISIBLE;
    }

    private void buildKeys(String[][] rows) {
        removeAllViews();
        LinearLayout pad = new LinearLayout(getContext());
        pad.setOrientation(LinearLayout.VERTICAL);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (final String key : row) {
                Button button = new Button(getContext());
                button.setText(key);
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                line.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            pad.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (actionListener == null) {
            return;
        }
        if (KEY_DEL.equals(key)) {
            actionListener.onDel();
        } else if (KEY_OK.equals(key)) {
            actionListener.onOk();
        } else {
            actionListener.onInput(key);
        }
    }
}
