package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * One-line text view that shrinks its text size until the text fits its width (or the width set
 * with setTextWidth), and grows back to the size it was given when the text is short again.
 */
public class AUAutoResizeTextView extends AUTextView {

    private float mOriginalTextSize;
    private int mTextWidth;
    private boolean mResizing;

    public AUAutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AUAutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AUAutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mOriginalTextSize = getTextSize();
        setSingleLine(true);
    }

    /**
     * Width in pixels the text must fit while the view has not been measured.
     */
    public void setTextWidth(int width) {
        mTextWidth = width;
        resizeText();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!mResizing) {
            mOriginalTextSize = getTextSize();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText();
    }

    private void resizeText() {
        if (mOriginalTextSize <= 0) {
            // Called from the TextView constructor, before init.
            return;
        }
        int width = getWidth() > 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : mTextWidth;
        if (width <= 0) {
            return;
        }
        mResizing = true;
        float size = mOriginalTextSize;
        getPaint().setTextSize(size);
        float textWidth = getPaint().measureText(getText().toString());
        if (textWidth > width) {
            size = size * width / textWidth;
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mResizing = false;
    }
}
