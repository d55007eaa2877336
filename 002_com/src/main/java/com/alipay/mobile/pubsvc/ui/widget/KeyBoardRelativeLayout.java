/*
 * Infers soft keyboard show and hide events from changes in its own height and reports them to a
 * KeyBoardStateListener. maxHeight holds the tallest height seen, taken as the keyboard-free
 * height. The gap between maxHeight and the incoming height is reported as the keyboard height.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

public class KeyBoardRelativeLayout extends APRelativeLayout {
    boolean initialLayout;
    int maxHeight;
    private KeyBoardStateListener softKeyboardListener;

    public KeyBoardRelativeLayout(Context context) {
        super(context);
        this.initialLayout = true;
        this.maxHeight = 0;
        registerLayoutListener();
    }

    public KeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialLayout = true;
        this.maxHeight = 0;
        registerLayoutListener();
    }

    public final void setOnSoftKeyboardListener(KeyBoardStateListener l) {
        this.softKeyboardListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // oldHeight is the height offered by the incoming spec and newHeight the height from the
        // last measure, so newHeight above oldHeight means the view is shrinking. While maxHeight
        // is 0, no callback fires.
        if (this.softKeyboardListener != null) {
            int oldHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            int newHeight = getMeasuredHeight();
            if (this.maxHeight != 0) {
                // Shrinking: a taller last height raises maxHeight, and one less than 150 below it
                // lowers maxHeight to it as a small screen adjustment. Example: maxHeight 1800
                // offered 1000 reports a keyboard of 800.
                if (newHeight > oldHeight) {
                    if (this.maxHeight <= newHeight) {
                        this.maxHeight = newHeight;
                    } else if (this.maxHeight - newHeight < 150) {
                        LoggerFactory.getTraceLogger().error("PP_keyBoardRelativeLayout_keyborad", "屏幕微调,default:" + this.maxHeight + " oldSpec:" + newHeight);
                        this.maxHeight = newHeight;
                    }
                    this.softKeyboardListener.onKeyBoardShown(this.maxHeight - oldHeight);
                } else if (newHeight < oldHeight) {
                    // Growing: reaching maxHeight, or coming within 150 of it (1700 against 1800),
                    // counts as hidden and resets maxHeight; a larger gap, such as 1200 against
                    // 1800, reports a 600 keyboard as still shown.
                    if (oldHeight >= this.maxHeight) {
                        this.maxHeight = oldHeight;
                        this.softKeyboardListener.onKeyBoardHidden();
                    } else if (this.maxHeight - oldHeight < 150) {
                        LoggerFactory.getTraceLogger().error("PP_keyBoardRelativeLayout_keyborad", "屏幕微调,default:" + this.maxHeight + " newSpec:" + oldHeight);
                        this.maxHeight = oldHeight;
                        this.softKeyboardListener.onKeyBoardHidden();
                    } else {
                        this.softKeyboardListener.onKeyBoardShown(this.maxHeight - oldHeight);
                    }
                }
            }
        }
        // The super call comes after the checks, so getMeasuredHeight above still returns the
        // previous pass's height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyBoardGlobalLayoutListener(this));
    }

    static boolean clearInitialLayout(KeyBoardRelativeLayout layout) {
        layout.initialLayout = false;
        return false;
    }
}
