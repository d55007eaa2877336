/*
 * Hosts exactly one TextView and fits its text into the available height. When measured with
 * bounded width and height, it picks the largest text size between a configured minimum and
 * maximum whose text fits. innerOnMeasure drives a binary search (getTextSize, testTextSize) that
 * sets each trial size and re-measures the child at the exact available width. If the search ends
 * at the minimum size, a second search (getLineCount, testLineCount) caps the number of lines. The
 * child is tracked through an internal hierarchy listener, and layout requests are ignored while
 * measuring so the search's size changes do not start another layout.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;

public class AutoResizeTextViewWrapper extends ViewGroup {
    private static final int DEFAULT_PRECISION = 1;

    /**
     * Installed on the superclass in initialize. It forwards to any user listener first, then
     * rejects a second child or a non-TextView. The child is already attached when this runs, so a
     * count above one means a second child was added.
     */
    private final ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener =
            new ViewGroup.OnHierarchyChangeListener() {
                @Override public void onChildViewAdded(View parent, View child) {
                    if (mOnHierarchyChangeListenerStub != null) {
                        mOnHierarchyChangeListenerStub.onChildViewAdded(parent, child);
                    }
                    if (getChildCount() > 1) {
                        throw new IllegalStateException("AutoResizeTextViewWrapper can host only one direct child.");
                    }
                    if (!(child instanceof TextView)) {
                        throw new IllegalStateException("Child MUST be a TextView.");
                    }
                    mTextView = (TextView) child;
                }

                @Override public void onChildViewRemoved(View parent, View child) {
                    if (mOnHierarchyChangeListenerStub != null) {
                        mOnHierarchyChangeListenerStub.onChildViewRemoved(parent, child);
                    }
                    if (child == mTextView) {
                        mTextView = null;
                    }
                }
            };
    /**
     * User listener set through the public setter; it is stored here so replacing it never removes
     * the internal listener.
     */
    OnHierarchyChangeListener mOnHierarchyChangeListenerStub;
    TextView mTextView;
    private final Rect mTempRect = new Rect();
    /**
     * True only while onMeasure runs; read by requestLayout.
     */
    private boolean mInLayout;
    private int mMaxTextSize;
    private int mMinTextSize;
    /**
     * The size search stops once the remaining range is no wider than this many pixels; defaults
     * to 1.
     */
    private int mPrecision;

    public AutoResizeTextViewWrapper(Context context) {
        super(context);
        initialize(context, null);
    }

    public AutoResizeTextViewWrapper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context, attributeSet);
    }

    public AutoResizeTextViewWrapper(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initialize(context, attributeSet);
    }

    /**
     * Midpoint rounded down or up; for 3 and 6 it gives 4 with floor and 5 with ceil.
     */
    private static int generateAverage(int x, int y, boolean floor) {
        return floor ? (int) Math.floor((x + y) / 2f) : (int) Math.ceil((x + y) / 2f);
    }

    /**
     * Binary search for the largest line count whose last line bottom does not exceed
     * targetLineCount, which the caller passes as a height in pixels. low always holds a count
     * treated as fitting, so at least one line is kept, and an exact match returns at once.
     */
    private int getLineCount(int low, int high, int targetLineCount) {
        while (high - low > 1) {
            int avg = generateAverage(low, high, true);
            int compareResult = testLineCount(avg, targetLineCount);
            if (compareResult == 0) {
                return avg;
            }
            if (compareResult < 0) {
                low = avg;
            } else {
                high = avg;
            }
        }
        return low;
    }

    /**
     * Binary search for the largest size whose measured height fits targetHeight. After raising
     * low it rounds the next midpoint up; after lowering high it rounds down. For example, with
     * range 10 to 20, precision 1 and 13 as the largest fitting size, the trials are 15 (too
     * tall), 12 (fits), 14 (too tall), 13 (fits), ending at 13. The final setTextSize and measure
     * are needed because the last size tested may have been one that failed.
     */
    private int getTextSize(int low, int high, int availableWidth, int targetHeight) {
        boolean floor = true;
        while (high - low > mPrecision) {
            int avg = generateAverage(low, high, floor);
            int compareResult = testTextSize(avg, availableWidth, targetHeight);
            if (compareResult == 0) {
                return avg;
            }
            if (compareResult < 0) {
                low = avg;
                floor = false;
            } else {
                high = avg;
                floor = true;
            }
        }
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
        measureTextView(availableWidth);
        return low;
    }

    /**
     * Attribute index 0 gives the precision, index 2 the minimum size and index 1 the maximum
     * size, all in pixels; the minimum and maximum default to 0.
     */
    private void initialize(Context context, AttributeSet attributeSet) {
        super.setOnHierarchyChangeListener(mOnHierarchyChangeListener);
        TypedArray typedArray =
                context.obtainStyledAttributes(attributeSet, R.styleable.AutoResizeTextViewWrapper, 0, 0);

        setPrecision(typedArray.getDimensionPixelSize(0, DEFAULT_PRECISION));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(2, 0),
                typedArray.getDimensionPixelSize(1, 0));

        typedArray.recycle();
    }

    private void innerOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidth = 0;
        int childHeight = 0;
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        if (mTextView != null) {
            // Clears any line cap left from an earlier pass so the search measures the full text.
            mTextView.setMaxLines(Integer.MAX_VALUE);
            // Without both bounds there is nothing to fit against, so the child simply uses the
            // maximum size.
            if ((MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) ||
                    (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED)) {
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMaxTextSize);
                measureChild(mTextView, widthMeasureSpec, heightMeasureSpec);
            } else {
                int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding;
                int textSize = getTextSize(mMinTextSize, mMaxTextSize, availableWidth,
                        MeasureSpec.getSize(heightMeasureSpec) - verticalPadding);
                // still too tall at the minimum size: limit the number of lines
                if (textSize <= mMinTextSize) {
                    if (mMinTextSize != textSize) {
                        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMinTextSize);
                        measureTextView(availableWidth);
                    }
                    // The measure at the end of getTextSize has just built the child's text
                    // layout, which getLineBounds reads. The upper bound lineCount + 1 lets the
                    // search settle on the full line count.
                    int lineCount = mTextView.getLineCount();
                    int targetLineCount = getLineCount(1, lineCount + 1,
                            MeasureSpec.getSize(heightMeasureSpec) - verticalPadding);
                    if (lineCount != targetLineCount) {
                        mTextView.setMaxLines(targetLineCount);
                        measureTextView(availableWidth);
                    }
                }
            }
            // The wrapper's size is the child's measured size plus padding, not the size the specs
            // offer.
            childWidth = mTextView.getMeasuredWidth();
            childHeight = mTextView.getMeasuredHeight();
        }
        // layout padding
        childWidth += horizontalPadding;
        childHeight += verticalPadding;

        setMeasuredDimension(childWidth, childHeight);
    }

    /**
     * Exact width with unlimited height, so the measured height shows how tall the text wraps at
     * the current size.
     */
    private void measureTextView(int availableWidth) {
        mTextView.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * avg is a 1-based line count, so line avg - 1 is the last line kept. A negative result means
     * that many lines fit within targetLineCount pixels.
     */
    private int testLineCount(int avg, int targetLineCount) {
        mTextView.getLineBounds(avg - 1, mTempRect);
        return mTempRect.bottom + mTextView.getPaddingBottom() - targetLineCount;
    }

    /**
     * Leaves the child at size avg. A negative result means the text fits; zero means an exact
     * fit.
     */
    private int testTextSize(int avg, int availableWidth, int targetHeight) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, avg);
        measureTextView(availableWidth);
        return mTextView.getMeasuredHeight() - targetHeight;
    }

    public TextView getTextView() {
        return mTextView;
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mTextView != null) {
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            mTextView.layout(paddingLeft, paddingTop, paddingLeft + mTextView.getMeasuredWidth(),
                    paddingTop + mTextView.getMeasuredHeight());
        }
    }

    /**
     * The flag is cleared in finally so an exception during measuring cannot leave layout requests
     * blocked.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mInLayout = true;
        try {
            innerOnMeasure(widthMeasureSpec, heightMeasureSpec);
        } finally {
            mInLayout = false;
        }
    }

    @Override
    public void requestLayout() {
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener l) {
        mOnHierarchyChangeListenerStub = l;
    }

    public void setPrecision(int precision) {
        if (mPrecision != precision) {
            mPrecision = precision;
        }
    }

    /**
     * Bounds given in sp.
     */
    public void setTextSize(float minTextSize, float maxTextSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize, maxTextSize);
    }

    /**
     * Converts both bounds to whole pixels, dropping fractions and clamping at 0; for example,
     * 12sp at a scale of 2 becomes 24. Layout is requested only when a bound changed and a child
     * exists.
     */
    public void setTextSize(int unit, float minTextSize, float maxTextSize) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int min = Math.max((int) TypedValue.applyDimension(unit, minTextSize, metrics), 0);
        int max = Math.max((int) TypedValue.applyDimension(unit, maxTextSize, metrics), 0);

        if (mMinTextSize != min || mMaxTextSize != max) {
            mMinTextSize = min;
            mMaxTextSize = max;
            if (mTextView != null) {
                requestLayout();
            }
        }
    }
}
