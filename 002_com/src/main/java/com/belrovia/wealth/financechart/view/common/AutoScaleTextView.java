/*
 * Shows single-line text that shrinks to fit the space it is given. The text is measured with
 * StaticLayout at a candidate size, and the size drops in 2 px steps until the height fits within
 * 110% of the available height or reaches the minimum. At the minimum size, the text can also be
 * cut down and ended with an ellipsis. A resize runs from onLayout after a size or text change,
 * and a text change first restores the original size. The first limits that forced a shrink are
 * recorded and replace the passed limits in later resizes. Growth is held to 1 px per pass.
 */
package com.belrovia.wealth.financechart.view.common;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoScaleTextView extends TextView {
    /**
     * Appended to the trimmed text when mAddEllipsis is set and even the minimum size overflows.
     */
    private static final String mEllipsis = "...";
    /**
     * Set by a real size change or any text change. onLayout reads it, and resizeText clears it
     * once it completes.
     */
    private boolean mNeedsResize = false;
    /**
     * Starts at 112 px. It is overwritten with the starting size of the first resize that had to
     * shrink.
     */
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mTextSize;
    /**
     * The size last set through setTextSize or taken at init. resetTextSize restores it on every
     * text change, so each shrink starts from this size and not from an earlier shrunk one.
     */
    private float mOriginalSize;
    private float mSpacingMult;
    private float mSpacingAdd;

    private boolean mAddEllipsis;

    // 记录下来的尺寸限制
    private int myMaxHeight = 0;
    /**
     * Zero means nothing is recorded yet. The first shrinking pass fills both limits, and no
     * method here resets them.
     */
    private int myMaxWidth = 0;

    public static final float MIN_TEXT_SIZE = 1f;

    public boolean getAddEllipsis() {
        return mAddEllipsis;
    }

    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    /**
     * Delegates to the three-argument constructor, which sets the default sizes, spacing and
     * ellipsis flag.
     */
    public AutoScaleTextView(final Context context) {
        this(context, null);
        init();
    }

    public AutoScaleTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public AutoScaleTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mMaxTextSize = 112.0f;//默认最大的字体是112px
        mMinTextSize = MIN_TEXT_SIZE;
        mSpacingMult = 1.0f;
        mSpacingAdd = 0.0f;
        mAddEllipsis = true;
        init();
    }

    /**
     * Works on a copy of the paint, so the view's own paint keeps its size. The layout wraps at
     * width with the current spacing, so the returned height grows by one line for each wrap.
     */
    private int getTextHeight(final CharSequence source, final TextPaint paint, final int width, final float textSize) {
        TextPaint paintCopy = new TextPaint(paint);
        paintCopy.setTextSize(textSize);
        StaticLayout staticLayout = new StaticLayout(source, paintCopy, width, Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);
        return staticLayout.getHeight();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (changed || mNeedsResize) {
            // Compound padding includes any compound drawables, so the limits are the area left
            // for the text itself.
            int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
            // Resizing before super.onLayout means the new size is in place when TextView lays out
            // its text.
            resizeText(widthLimit, heightLimit);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void init() {
        // The view shows one line, but getTextHeight wraps at the width limit. Text too wide for
        // one line therefore measures taller and gets shrunk.
        setSingleLine();
        // The starting size serves as both the working size and the size to restore.
        mTextSize = getTextSize();
        mOriginalSize = mTextSize;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Only a real change in dimensions schedules a resize.
        if (w != oldw || h != oldh) {
            mNeedsResize = true;
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Restores the original size so the new text is fitted from full size.
        mNeedsResize = true;
        resetTextSize();
    }

    public void resetTextSize() {
        // A size of zero means nothing has been captured yet, so the current size is kept.
        if (mOriginalSize > 0) {
            // Calls super so the setTextSize override below does not overwrite mOriginalSize.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalSize);
            mTextSize = mOriginalSize;
        }
    }

    public void resizeText() {
        // Uses plain padding, unlike the compound padding that onLayout uses.
        int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
        int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
        resizeText(widthLimit, heightLimit);
    }

    public void resizeText(int widthLimit, int heightLimit) {
        // step caps growth per pass. heightTolerance lets text be up to 10% taller than the limit
        // before it counts as overflowing.
        float step = 1f;
        float heightTolerance = 1.1f;
        CharSequence text = getText();

        // 已记录过尺寸限制时沿用记录的值，否则从当前字号开始
        float targetTextSize;
        // Once limits are recorded, the arguments are ignored and fitting restarts from the
        // recorded size. That size may be larger than the current one.
        if (myMaxHeight > 0) {
            heightLimit = myMaxHeight;
            widthLimit = myMaxWidth;
            targetTextSize = mMaxTextSize;
        } else {
            targetTextSize = mTextSize;
        }

        // Do not resize if the view does not have dimensions or there is no
        // text
        // or if mTextSize has not been initialized
        if (text == null || text.length() == 0 || heightLimit <= 0 || widthLimit <= 0 || mTextSize == 0) {
            return;
        }

        // Measures the transformed text, such as all-caps or password dots, because that is what
        // is drawn.
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }

        // Get the text view's paint object
        TextPaint textPaint = getPaint();

        // Until we either fit within our text view or we had reached our min
        // text size, incrementally try smaller sizes
        int textHeight = getTextHeight(text, textPaint, widthLimit, targetTextSize);

        // Example: with heightLimit 40, text taller than 44 overflows. Starting at 30 px with
        // height 60, the size tries 28, 26 and so on until the height is at most 44 or the size
        // reaches mMinTextSize.
        while (textHeight > heightLimit * heightTolerance && targetTextSize > mMinTextSize) {

            // 只有在(heightLimit, widthLimit, targetTextSize)都有效的时候才记录
            if (myMaxHeight == 0) {
                // This runs only inside the loop, so limits are recorded only when the first
                // measurement overflowed. They are recorded together with the size it started
                // from.
                myMaxHeight = heightLimit;
                myMaxWidth = widthLimit;
                mMaxTextSize = targetTextSize;
            }

            // Clamped, so the last step lands exactly on mMinTextSize. The exact-equality test
            // below depends on that.
            targetTextSize = Math.max(targetTextSize - 2, mMinTextSize);
            textHeight = getTextHeight(text, textPaint, widthLimit, targetTextSize);
        }

        if (mAddEllipsis && targetTextSize == mMinTextSize && textHeight > heightLimit * heightTolerance) {
            // Trim the text and add an ellipsis
            TextPaint textPaintCopy = new TextPaint(textPaint);
            textPaintCopy.setTextSize(targetTextSize);
            // Unlike getTextHeight, this layout passes false for includePad, so line positions
            // leave out the extra top and bottom padding.
            StaticLayout layout = new StaticLayout(text, textPaintCopy, widthLimit, Layout.Alignment.ALIGN_NORMAL,
                    mSpacingMult, mSpacingAdd, false);
            // Check that we have a least one line of rendered text
            if (layout.getLineCount() > 0) {
                // Since the line at the specific vertical position would be cut
                // off,
                // we must trim up to the previous line
                int lastLine = layout.getLineForVertical(heightLimit) - 1;
                // If the text would not even fit on a single line, clear it
                if (lastLine < 0) {
                    // setText re-enters onTextChanged, which restores the original size and flags
                    // another resize.
                    setText("");
                } else {
                    // Otherwise, trim to the previous line and add an ellipsis
                    int start = layout.getLineStart(lastLine);
                    // end is exclusive, so subSequence(0, end) keeps the whole line.
                    int end = layout.getLineEnd(lastLine);
                    float lineWidth = layout.getLineWidth(lastLine);
                    float ellipseWidth = textPaintCopy.measureText(mEllipsis);

                    // Trim characters off until we have enough room to draw the
                    // ellipsis
                    while (widthLimit < lineWidth + ellipseWidth && end > start) {
                        // Each pass moves end back one character and remeasures what is left of
                        // the line.
                        lineWidth = textPaintCopy.measureText(text.subSequence(start, --end + 1).toString());
                    }

                    // Keeps all text before end on earlier lines and appends the ellipsis. This
                    // setText also goes through onTextChanged, which resets mTextSize before the
                    // comparison below.
                    setText(text.subSequence(0, end) + mEllipsis);
                }
            }
        }

        float finalTextSize = targetTextSize;
        // Example: current 20 px and target 24 px give 21 px now, and the parent is asked to lay
        // out again.
        if (targetTextSize > mTextSize + step) {
            // 放大用最大高度画一下
            finalTextSize = mTextSize + step;
            getParent().requestLayout();
        }

        // Apply the final text size and line spacing
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, finalTextSize);
        // Uses super to keep mOriginalSize unchanged, then rereads the size so mTextSize matches
        // what TextView actually stored.
        mTextSize = getTextSize();
        // Goes through the override below so mSpacingMult and mSpacingAdd stay in sync with
        // measuring.
        setLineSpacing(mSpacingAdd, mSpacingMult);

        mNeedsResize = false;
    }

    public void setAddEllipsis(final boolean mAddEllipsis) {
        this.mAddEllipsis = mAddEllipsis;
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        super.setLineSpacing(add, mult);
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    public void setMaxTextSize(final float maxTextSize) {
        requestLayout();
        invalidate();
    }

    public void setMinTextSize(final float minTextSize) {
        // Stored, and a new layout pass and a redraw are requested.
        mMinTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * setText flags a resize through onTextChanged. The fit then runs at once against the current
     * width and height.
     */
    public void setResizeText(final String string) {
        super.setText(string);
        resizeText();
    }

    @Override
    public void setTextSize(final float size) {
        // Both public setters record the new size as the original, so resetTextSize returns to it.
        super.setTextSize(size);
        mTextSize = getTextSize();
        mOriginalSize = mTextSize;
    }

    @Override
    public void setTextSize(final int unit, final float size) {
        super.setTextSize(unit, size);
        mTextSize = getTextSize();
        mOriginalSize = mTextSize;
    }
}
