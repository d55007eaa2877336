package com.alipay.mobile.beehive.compositeui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APRelativeLayout;

/**
 * Root layout of a page whose window resizes for the soft keyboard. Its height at the first layout
 * is the default: when it shrinks below that, the keyboard is shown with the difference as its
 * height; when it comes back, the keyboard is hidden.
 */
public class KeyBoardRelativeLayout extends APRelativeLayout {
    boolean isInit = true;
    int mDefaultHeight;
    int screenHeight;
    private OnSoftKeyboardListener mListener;

    public KeyBoardRelativeLayout(Context context) {
        super(context);
        init();
    }

    public KeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyBoardLayoutListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isInit || mListener == null || oldh == 0) {
            return;
        }
        if (h < mDefaultHeight) {
            mListener.onKeyBoardShown(mDefaultHeight - h);
        } else {
            mListener.onKeyBoardHidden();
        }
    }

    /**
     * Null turns the reports off.
     */
    public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener) {
        this.mListener = listener;
    }

    public interface OnSoftKeyboardListener {
        void onKeyBoardHidden();

        void onKeyBoardShown(int height);
    }
}
