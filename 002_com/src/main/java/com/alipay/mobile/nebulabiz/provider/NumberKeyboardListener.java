package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.mobile.nebula.provider.H5InputBoardProvider.OnKeyboardEventListener;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.webview.APWebView;

/**
 * A number keyboard for a web view's input: keys 0-9, one extra key by type and delete. Type 1
 * (digit) has no extra key, 2 (idcard) has "X", 3 (number) has "." and 4 (phone) has "-". Each key
 * sends a key down and a key up to the web view, as the cashier keyboard's actions do.
 */
final class NumberKeyboardListener implements OnKeyboardEventListener, View.OnClickListener {
    private static final String DELETE = "del";
    final H5InputBoardProviderImpEx provider;
    final int type;
    private LinearLayout keyboardView;
    private APWebView webView;

    NumberKeyboardListener(H5InputBoardProviderImpEx provider, int type) {
        this.provider = provider;
        this.type = type;
    }

    public final View getKeyboard() {
        return this.keyboardView;
    }

    public final boolean isKeyboardShown() {
        return this.keyboardView != null && this.keyboardView.getVisibility() == View.VISIBLE;
    }

    public final boolean onHide() {
        if (this.keyboardView == null) {
            return false;
        }
        this.keyboardView.setVisibility(View.GONE);
        return true;
    }

    public final boolean onRelease() {
        if (this.keyboardView == null) {
            return false;
        }
        ViewParent parent = this.keyboardView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this.keyboardView);
        }
        this.keyboardView = null;
        this.webView = null;
        return true;
    }

    /**
     * Builds the keyboard over the bottom of the activity on the first show; later shows make it
     * visible again. Keys go to the web view of the latest show.
     */
    public final boolean onShow(Activity activity, APWebView webView) {
        this.webView = webView;
        if (this.keyboardView == null) {
            if (activity == null) {
                return false;
            }
            H5Log.d("H5InputBoardProviderImpEx", "init number keyboard type " + this.type);
            this.keyboardView = createKeyboard(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            params.gravity = Gravity.BOTTOM;
            activity.addContentView(this.keyboardView, params);
        }
        this.keyboardView.setVisibility(View.VISIBLE);
        return true;
    }

    private String extraKey() {
        switch (this.type) {
            case 2:
                return "X";
            case 3:
                return ".";
            case 4:
                return "-";
            default:
                return "";
        }
    }

    private LinearLayout createKeyboard(Activity activity) {
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {extraKey(), "0", DELETE}};
        LinearLayout keyboard = new LinearLayout(activity);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.LTGRAY);
        for (String[] row : rows) {
            LinearLayout line = new LinearLayout(activity);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (String key : row) {
                Button button = new Button(activity);
                button.setText(DELETE.equals(key) ? "\u232b" : key);
                button.setTag(key);
                button.setEnabled(key.length() > 0);
                button.setOnClickListener(this);
                line.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
            }
            keyboard.addView(line, new LinearLayout.LayoutParams(-1, -2));
        }
        return keyboard;
    }

    public final void onClick(View v) {
        String key = (String) v.getTag();
        if (this.webView == null || key == null) {
            return;
        }
        int keyCode;
        if (DELETE.equals(key)) {
            keyCode = 67;
        } else if (H5InputBoardProviderImpEx.KEY_CODE_MAP.containsKey(key)) {
            keyCode = ((Integer) H5InputBoardProviderImpEx.KEY_CODE_MAP.get(key)).intValue();
        } else {
            return;
        }
        this.webView.dispatchKeyEvent(this.provider.createKeyEvent(69889, 0, keyCode));
        this.webView.dispatchKeyEvent(this.provider.createKeyEvent(69889, 1, keyCode));
    }
}
