/*
 * A frame layout that takes focus when created and turns the back key into a call to its
 * BackPressListener before any input method sees the key.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.alipay.mobile.scan.arplatform.Logger;

public class ConfirmView extends FrameLayout {

    private BackPressListener backPressListener;

    public ConfirmView(Context context) {
        super(context);
        init();
    }

    public ConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfirmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Key events go to the focused view, so focus is taken in touch mode at construction and
        // back is caught without any prior user interaction.
        setFocusableInTouchMode(true);
        this.requestFocus();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        Logger.d("ConfirmView","dispatchKeyEventPreIme, event:" + event);
        boolean handled = false;
        // Only the key-up of back is consumed, and only while a listener is set. The matching
        // key-down and every other key go through normal dispatch.
        if(event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && backPressListener != null) {
            backPressListener.onBackPressed();
            handled = true;
        } else {
            handled = super.dispatchKeyEventPreIme(event);
        }
        return handled;
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public interface BackPressListener {

        /**
         * 用户点击的back键
         */
        public void onBackPressed();
    }
}
