/*
 * Keeps one weighted TextView in a horizontal row and, when its text runs past a line limit, shows
 * the row's other children and ends the text with an ellipsis string. Each setter stores its value
 * and, only on a real change, marks the text dirty and requests layout. The next onMeasure then
 * redoes the work once. It hides the extra children and measures the full text at the available
 * width. If the line count is too high it shows them again, and unless expanded it cuts the text
 * to fit the ellipsis or caps the lines.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;

/**
 * A view wrapper utility which operate the underlying {@link TextView} so that extra text
 * ("..." for example) is drawn in the end of the text if the {@link TextView} has too much
 * text (so is must be truncated in order to fit into the underlying view boundary).
 *
 * @see OnEllipsisStateChangeListener
 */
public class HorizontalEllipsisTextViewWrapper extends APLinearLayout {

    /**
     * Called after every recomputation in onMeasure, with true only when the full text needed more
     * lines than the limit; it is not limited to changes of that value.
     */
    public interface OnEllipsisStateChangeListener {
        void onEllipsisStateChanged(boolean ellipsized);
    }

    /**
     * Starts true so the first measure pass always lays out the text; cleared at the top of the
     * pass so the work runs once per change.
     */
    private boolean mDirty;
    private boolean mExpanded;
    private int mMaxLines;
    private CharSequence mEllipsisText;
    private CharSequence mText;
    private OnEllipsisStateChangeListener mOnEllipsisStateChangeListener;

    private TextView mTextView;

    public HorizontalEllipsisTextViewWrapper(Context context) {
        super(context);
        initialize(context, null);
    }

    public HorizontalEllipsisTextViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mDirty = true;
        setOrientation(HORIZONTAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalEllipsisTextViewWrapper, 0, 0);
        // index 0: maximum lines, index 1: ellipsis text
        setMaxLines(a.getInt(0, Integer.MAX_VALUE));
        setEllipsisText(a.getText(1));
        a.recycle();
    }

    private void invalidateText() {
        mDirty = true;
        requestLayout();
    }

    private void setExtraViewsVisibility(int visibility) {
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            final View child = getChildAt(i);
            if (child != mTextView) {
                child.setVisibility(visibility);
            }
        }
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Picks the TextView child with a nonzero layout weight; if several qualify the last one
        // wins, and without one the wrapper only hides its other children.
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            final View view = getChildAt(i);
            if (view instanceof TextView) {
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (lp.weight != 0) {
                    mTextView = (TextView) view;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDirty) {
            mDirty = false;
            boolean ellipsized = false;

            if (mTextView != null) {
                // Extra children are hidden before the full-text measure so the text view is
                // judged alone; they come back only on overflow.
                setExtraViewsVisibility(GONE);
                mTextView.setText(mText);

                // Determine whether text has exceeded maximum lines.
                if (mMaxLines != Integer.MAX_VALUE) {
                    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
                    // Width the text view could get with no siblings: the parent's size minus this
                    // layout's padding and the child's horizontal margins.
                    final int childMaxWidth = MeasureSpec.getSize(widthMeasureSpec)
                            - getPaddingLeft() - getPaddingRight()
                            - lp.leftMargin - lp.rightMargin;
                    // Lifts any cap left from an earlier pass so getLineCount reports the real
                    // number of lines.
                    mTextView.setMaxLines(Integer.MAX_VALUE);
                    mTextView.measure(
                            MeasureSpec.makeMeasureSpec(childMaxWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    );
                    if (mTextView.getLineCount() > mMaxLines) {
                        ellipsized = true;
                        setExtraViewsVisibility(VISIBLE);
                        // Measures again with the extra views shown, so the text layout below
                        // uses the width the text view actually gets beside them.
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }

                // Append ellipsis text if necessary.
                if (!mExpanded) {
                    final CharSequence subSequence;
                    if (ellipsized && !TextUtils.isEmpty(mEllipsisText)) { // will be ellipsized if reach here
                        final Layout layout = mTextView.getLayout();
                        if (layout != null) {
                            final TextPaint paint = layout.getPaint();
                            final CharSequence text = layout.getText();
                            float width = paint.measureText(mEllipsisText, 0, mEllipsisText.length());
                            // Walks back from the end of the last allowed line, subtracting each
                            // character's width from the ellipsis width until it is used up.
                            // Example: ellipsis 30px, 10px characters, lineEnd 50: width goes 20,
                            // 10, 0 and stops at i = 48, so characters 0 to 46 are kept and the
                            // ellipsis follows.
                            final int lineEnd = layout.getLineEnd(mMaxLines - 1);
                            int i = lineEnd;
                            while (i > 0) {
                                width -= paint.measureText(text, i, i + 1);
                                if (width <= 0) {
                                    break;
                                }
                                --i;
                            }
                            // If the walk reaches the start, no cut is made and the plain line cap
                            // below is used instead.
                            subSequence = i > 0 ? text.subSequence(0, i - 1) : null;
                        } else {
                            subSequence = null;
                        }
                    } else {
                        subSequence = null;
                    }
                    if (subSequence != null) {
                        mTextView.setText(subSequence);
                        mTextView.append(mEllipsisText);
                    } else {
                        // Reached when nothing is cut: no overflow, empty ellipsis text, no layout
                        // yet, or the walk reached the start.
                        mTextView.setMaxLines(mMaxLines);
                    }
                }
            } else {
                setExtraViewsVisibility(GONE);
            }

            if (mOnEllipsisStateChangeListener != null) {
                mOnEllipsisStateChangeListener.onEllipsisStateChanged(ellipsized);
            }
        }
        // Final measure with the text and child visibility settled above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEllipsisText(CharSequence ellipsized) {
        if (!TextUtils.equals(mEllipsisText, ellipsized)) {
            mEllipsisText = ellipsized;
            invalidateText();
        }
    }

    public void setExpanded(boolean expanded) {
        if (mExpanded != expanded) {
            mExpanded = expanded;
            invalidateText();
        }
    }

    public void setMaxLines(int maxLines) {
        // Limits below 1 become 1, which also keeps getLineEnd(mMaxLines - 1) at a valid index.
        maxLines = Math.max(maxLines, 1);
        if (mMaxLines != maxLines) {
            mMaxLines = maxLines;
            invalidateText();
        }
    }

    public void setOnEllipsisStateChangeListener(OnEllipsisStateChangeListener listener) {
        mOnEllipsisStateChangeListener = listener;
    }

    public void setText(CharSequence text) {
        // TextUtils.equals compares contents and treats two nulls as equal, so setting the same
        // text again triggers no relayout.
        if (!TextUtils.equals(mText, text)) {
            mText = text;
            invalidateText();
        }
    }

}
