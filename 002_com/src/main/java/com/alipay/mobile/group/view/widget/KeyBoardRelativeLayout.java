/*
 * Estimates soft-keyboard height in onMeasure. It compares the previous measured height and the
 * newly offered height against an anchor height, fullHeight. A shrink reports fullHeight minus the
 * new height through dispatchKeyboardHeight, which may clamp it. Growing to the anchor, or to
 * within 150 px of it, counts as keyboard closed. No callback runs until setOnSoftKeyboardListener
 * is given a listener, and a global-layout listener is registered at construction.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.group.DimenRes;

/**
 * 创建锚点,监听软键盘弹出
 *
 */
public class KeyBoardRelativeLayout extends APRelativeLayout {
    boolean keyboardOpen = true;
    int fullHeight = 0; // 锚点高度
    /**
     * Compared with fullHeight in dispatchKeyboardHeight; the clamps apply only when it is at
     * least the anchor.
     */
    int rootHeight; // 根布局高度
    private int minHeight; // 最小高度

    private SoftKeyboardListener listener;

    public KeyBoardRelativeLayout(Context context) {
        super(context);
        initLayout();
    }

    public KeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        // Floor applied to clamped keyboard heights.
        minHeight = (int) getContext().getResources().getDimension(DimenRes.app_stage_min_height);
    }

    private void dispatchKeyboardHeight(int height) {
        // When rootHeight is below the anchor, the raw height is reported without clamping, even
        // if it is under 150.
        if (rootHeight >= fullHeight) {
            // Example: rootHeight 1600 and height 1300 cap to 1200. A capped value under 150 is
            // dropped with no callback. Any other value is raised to minHeight if it is smaller.
            height = Math.min(height, rootHeight * 3 / 4); //取根布局高度的0.75
            if (height < 150) {
                return;
            }
            height = Math.max(height, minHeight);
        }
        // Callers only reach this inside the listener != null check in onMeasure.
        listener.onKeyBoardHeightChanged(height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try{
            if (listener != null) {
                // h is the height offered now. l is the height from the previous pass, because
                // getMeasuredHeight is read before super.onMeasure updates it.
                int h = MeasureSpec.getSize(heightMeasureSpec);
                int l=this.getMeasuredHeight();//当前高度
                // While fullHeight is 0, all keyboard checks are skipped.
                if (fullHeight != 0) {
                    if (l > h) {
                        // The anchor moves to l when l is above it or less than 150 px below it,
                        // so small shifts move the baseline instead of counting as keyboard
                        // height. Example: anchor 2000, l 1950, h 1200 sets the anchor to 1950 and
                        // dispatches 750.
                        if(fullHeight<=l){
                            fullHeight=l;
                        }else if((fullHeight-l)<150){
                            fullHeight=l;
                        }
                        int height = fullHeight - h;
                        dispatchKeyboardHeight(height);
                    } else if (l < h) {
                        // 高度回到锚点附近时视为键盘收起
                        if(h>=fullHeight){
                            fullHeight=h;
                            listener.onKeyboardClosed();
                        }else if((fullHeight-h)<150){
                            fullHeight=h;
                            listener.onKeyboardClosed();
                        }else{
                            // Still more than 150 px under the anchor, so the keyboard counts as
                            // open. Example: anchor 2000 and h 1500 dispatch 500.
                            dispatchKeyboardHeight((fullHeight - h));
                        }
                    }
                }

            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }catch(Exception e){
            // Any exception from the checks or from super.onMeasure is swallowed. The view then
            // measures to the spec defaults with 0 as the suggested size, so measurement still
            // completes.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }
    }

    public final void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

}
