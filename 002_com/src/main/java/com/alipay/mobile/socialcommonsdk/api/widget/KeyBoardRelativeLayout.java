package com.alipay.mobile.socialcommonsdk.api.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APRelativeLayout;

/**
 * Root layout of a page whose window resizes for the soft keyboard. The tallest height seen is
 * the anchor: a height more than 150 px below it means the keyboard is shown, with the difference
 * as its height, and coming back near the anchor means it is hidden.
 */
public class KeyBoardRelativeLayout extends APRelativeLayout {
    private static final int KEYBOARD_MIN_HEIGHT = 150;
    private int fullHeight;
    private boolean keyboardShown;
    private int shownHeight;
    private OnSoftKeyboardListener listener;

    public KeyBoardRelativeLayout(Context context) {
        super(context);
    }

    public KeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getSize(heightMeasureSpec);
        if (h > fullHeight) {
            fullHeight = h;
        }
        if (listener != null && h > 0) {
            int keyHeight = fullHeight - h;
            if (keyHeight > KEYBOARD_MIN_HEIGHT) {
                // Reported once per change of the keyboard height, not on every layout pass.
                if (!keyboardShown || keyHeight != shownHeight) {
                    keyboardShown = true;
                    shownHeight = keyHeight;
                    listener.onKeyBoardShown(keyHeight);
                }
            } else if (keyboardShown) {
                keyboardShown = false;
                listener.onKeyBoardHidden();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Null turns the reports off.
     */
    public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyboardListener {
        void onKeyBoardHidden();

        void onKeyBoardShown(int keyHeight);
    }
}
