package com.alipay.android.phone.o2o.comment.publish.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The page's root layout, which tells its listener when the soft keyboard opens or closes: the
 * keyboard shows when the layout loses much of its height and hides when it gets it back.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    /** A height change smaller than this, in dp, is a layout change and not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    /** Told each time the keyboard opens or closes. */
    public interface onKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }

    private onKeyboardStateChangedListener listener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnKeyboardStateChangedListener(onKeyboardStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (old height 0) and width changes such as rotation tell nothing.
        if (listener == null || oldh == 0 || w != oldw) {
            return;
        }
        int threshold = (int) (MIN_KEYBOARD_HEIGHT_DP * getResources().getDisplayMetrics().density);
        if (oldh - h > threshold) {
            listener.onKeyboardStateChanged(KEYBOARD_STATE_SHOW);
        } else if (h - oldh > threshold) {
            listener.onKeyboardStateChanged(KEYBOARD_STATE_HIDE);
        }
    }
}
