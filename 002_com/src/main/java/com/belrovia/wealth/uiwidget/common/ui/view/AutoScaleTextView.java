/*
 * Single-line TextView that lowers its text size until the text fits the view's height and cuts it
 * with "..." when even the minimum size overflows. A size or text change sets mNeedsResize, and
 * the next onLayout calls resizeText with the content area. onTextChanged first restores
 * mOriginalSize, so each new text starts shrinking from the size captured at construction rather
 * than from the last reduced size. The setTextSize overrides keep mTextSize in pixels, matching
 * what resizeText measures with.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoScaleTextView extends TextView {

    private static final String mEllipsis = "...";
    public static final float MIN_TEXT_SIZE = 1f;
    private boolean mAddEllipsis;
    /**
     * Set by size or text changes and cleared at the end of a completed resizeText, so onLayout
     * resizes only when needed.
     */
    private boolean mNeedsResize = false;

    /**
     * Pixel size read at construction; resetTextSize returns to it.
     */
    private float mOriginalSize;
    private float mTextSize;
    private float mMaxTextSize;
    private float mMinTextSize;

    private float mSpacingMult;
    private float mSpacingAdd;

    /**
     * Chains through the other constructors, which already set single-line mode and capture the
     * size.
     */
    public AutoScaleTextView(final Context context) {
        this(context, null);
        setSingleLine();
        mTextSize = getTextSize();
        mOriginalSize = mTextSize;
    }

    public AutoScaleTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        setSingleLine();
        mTextSize = getTextSize();
        mOriginalSize = mTextSize;
    }

    public AutoScaleTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mMaxTextSize = 112f;
        mMinTextSize = MIN_TEXT_SIZE;

        mSpacingMult = 1.0f;
        mSpacingAdd = 0.0f;
        mAddEllipsis = true;
        setSingleLine();
        mTextSize = getTextSize();
        mOriginalSize = mTextSize;
    }

    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }

    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (changed || mNeedsResize) {
            // Compound padding includes drawable space, so the limits are the real text area.
            final int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            final int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        mNeedsResize = true;
        resetTextSize();
    }

    /**
     * Uses pixel units because mOriginalSize came from getTextSize, which returns pixels; a zero
     * size is skipped.
     */
    public void resetTextSize() {
        if (mOriginalSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalSize);
            mMaxTextSize = mOriginalSize;
            mTextSize = mOriginalSize;
        }
    }

    /**
     * Measures from the current size with plain padding, for callers outside the layout pass.
     */
    public void resizeText() {
        final int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
        final int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
        resizeText(widthLimit, heightLimit);
    }

    /**
     * Measures a copy of the paint so that trial sizes never change the view's own paint.
     */
    private int getTextHeight(final CharSequence source, final TextPaint paint, final int width, final float textSize) {
        final TextPaint paintCopy = new TextPaint(paint);
        paintCopy.setTextSize(textSize);
        final StaticLayout layout = new StaticLayout(source, paintCopy, width,
                Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);
        return layout.getHeight();
    }

    public void resizeText(final int width, final int height) {
        CharSequence text = getText();
        // 获取宽度、高度(前提必须有)
        if (text == null || (text.length() == 0) || (height <= 0) || (width <= 0) || (mTextSize == 0)) {
            return;
        }
        // Measures the displayed form of the text, for example masked or upper-cased, rather than
        // the raw characters.
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }

        // 获取text paint
        final TextPaint textPaint = getPaint();

        // start fit text progress
        int targetHeight = getTextHeight(text, textPaint, width, mTextSize);
        float size = mTextSize;
        // Steps down 2 px at a time and never below the minimum. For example, if 20 px is too tall
        // and 14 px fits, the sizes tried are 18, 16 and 14.
        while ((targetHeight > height) && (size > mMinTextSize)) {
            size = Math.max(size - 2, mMinTextSize);
            targetHeight = getTextHeight(text, textPaint, width, size);
        }

        // Truncation only runs when shrinking bottomed out at the minimum size and the text is
        // still too tall.
        if (mAddEllipsis && (size == mMinTextSize) && (targetHeight > height)) {
            final TextPaint paint = new TextPaint(textPaint);
            paint.setTextSize(size);
            final StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, false);

            if (layout.getLineCount() > 0) {
                // getLineForVertical(height) gives the line cut by the bottom edge, so one less is
                // the last whole line; if only the first line is cut, the result is -1 and the
                // text is cleared.
                int lastLine = layout.getLineForVertical(height) - 1;

                if (lastLine < 0) {
                    setText("");
                } else {
                    final int start = layout.getLineStart(lastLine);
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    final float ellipseWidth = paint.measureText(mEllipsis);

                    // Drops one character at a time from the end of that line until the line plus
                    // "..." fits the width or the line is empty.
                    while ((width < (lineWidth + ellipseWidth)) && (end > start)) {
                        lineWidth = paint.measureText(text.subSequence(start, --end + 1).toString());
                    }
                    setText(text.subSequence(0, end) + mEllipsis);
                }
            }
        }

        // Goes through the override, so mTextSize becomes the fitted size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        setLineSpacing(mSpacingAdd, mSpacingMult);

        mNeedsResize = false;
    }

    public void setAddEllipsis(final boolean addEllipsis) {
        mAddEllipsis = addEllipsis;
    }

    /**
     * Records the spacing so getTextHeight measures with the same values the view draws with.
     */
    @Override
    public void setLineSpacing(final float add, final float mult) {
        super.setLineSpacing(add, mult);
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    public void setMaxTextSize(final float maxTextSize) {
        mMaxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    public void setMinTextSize(final float minTextSize) {
        mMinTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Sets the text, then fits it at once using the view's current size, without waiting for
     * layout.
     */
    public void setResizeText(final String text) {
        super.setText(text);
        resizeText();
    }

    @Override
    public void setTextSize(final float size) {
        super.setTextSize(size);
        mTextSize = getTextSize();
    }

    @Override
    public void setTextSize(final int unit, final float size) {
        super.setTextSize(unit, size);
        mTextSize = getTextSize();
    }
}
