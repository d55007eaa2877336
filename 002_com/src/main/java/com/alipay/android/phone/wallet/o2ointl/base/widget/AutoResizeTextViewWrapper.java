/*
 * Hosts a single TextView and finds the largest text size, between a minimum and a maximum in
 * pixels, at which the text fits the wrapper's padded height at its exact width. onMeasure
 * binary-searches that size using computeMidpoint and measureTextView. If even the minimum is too
 * tall, it binary-searches how many lines fit and caps maxLines to that count. The hierarchy
 * listener installed in init keeps textView pointing at the one allowed child, and the measuring
 * flag blocks the layout requests that the child's size changes raise during the search.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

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

/**
 * 将含有固定的字号的TextView包裹在其中，支持字体自适应
 * 当前仅支持一个直接子View
 */
public class AutoResizeTextViewWrapper extends ViewGroup {
    private final Rect rect = new Rect();
    private boolean measuring;
    private int minTextSize;
    private int maxTextSize;
    private int precision;
    TextView textView;
    OnHierarchyChangeListener hierarchyChangeListener;

    /**
     * Average of the two bounds, rounded down when isStart is true and up otherwise: (10, 15)
     * gives 12 or 13.
     */
    private static int computeMidpoint(int start, int end, boolean isStart) {
        float value;
        if (isStart) {
            value = (float) (start + end);
            return (int) Math.floor(value / (float) 2);
        } else {
            value = (float) (start + end);
            return (int) Math.ceil(value / (float) 2);
        }
    }

    /**
     * Uses the exact width with an unbounded height, so the measured height shows how tall the
     * text grows when wrapped at that width.
     */
    private void measureTextView(int maxWidth) {
        this.textView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    public AutoResizeTextViewWrapper(Context context) {
        super(context);
        init(context, null);
    }

    public AutoResizeTextViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoResizeTextViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * The internal listener is set through super because the public setter here only stores an
     * outside listener, which the internal one forwards to. Styleable index 0 is the precision
     * (default 1 px), index 2 the minimum and index 1 the maximum size, all read as pixels.
     */
    private void init(Context context, AttributeSet attrs) {
        OnHierarchyChangeListener listener = this.childHierarchyListener;
        super.setOnHierarchyChangeListener(listener);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoResizeTextViewWrapper, 0, 0);
        setPrecision(a.getDimensionPixelSize(0, 1));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(2, 0), a.getDimensionPixelSize(1, 0));
        a.recycle();
    }

    /**
     * Forwards to the outside listener first, then throws for a second child or for a child that
     * is not a TextView.
     */
    private final OnHierarchyChangeListener childHierarchyListener = new OnHierarchyChangeListener() {
        public void onChildViewAdded(View parent, View child) {
            if (AutoResizeTextViewWrapper.this.hierarchyChangeListener != null) {
                AutoResizeTextViewWrapper.this.hierarchyChangeListener.onChildViewAdded(parent, child);
            }
            if (AutoResizeTextViewWrapper.this.getChildCount() > 1) {
                throw new IllegalStateException("AutoResizeTextViewWrapper can host only one direct child.");
            } else if (child instanceof TextView) {
                AutoResizeTextViewWrapper.this.textView = (TextView) child;
            } else {
                throw new IllegalStateException("Child MUST be a TextView.");
            }
        }

        public void onChildViewRemoved(View parent, View child) {
            if (AutoResizeTextViewWrapper.this.hierarchyChangeListener != null) {
                AutoResizeTextViewWrapper.this.hierarchyChangeListener.onChildViewRemoved(parent, child);
            }
            if (child == AutoResizeTextViewWrapper.this.textView) {
                AutoResizeTextViewWrapper.this.textView = null;
            }
        }
    };

    public TextView getTextView() {
        return this.textView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.textView != null) {
            int textViewLeft = getPaddingLeft();
            int textViewTop = getPaddingTop();
            this.textView.layout(textViewLeft, textViewTop, this.textView.getMeasuredWidth() + textViewLeft, this.textView.getMeasuredHeight() + textViewTop);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measuring = true;
        try {
            int contentWidth = 0;
            int contentHeight = 0;
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            if (this.textView != null) {
                // -1 >>> 1 is Integer.MAX_VALUE, which clears any line cap left by an earlier pass
                // before sizes are tried.
                this.textView.setMaxLines(-1 >>> 1);
                int availableWidth;
                // Mode 0 is UNSPECIFIED. With an unbounded side there is no limit to fit, so the
                // maximum size is used and the child is measured normally.
                if (MeasureSpec.getMode(widthMeasureSpec) == 0 || MeasureSpec.getMode(heightMeasureSpec) == 0) {
                    this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.maxTextSize);
                    measureChild(this.textView, widthMeasureSpec, heightMeasureSpec);
                } else {
                    availableWidth = (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft) - paddingRight;
                    int availableHeight = (MeasureSpec.getSize(heightMeasureSpec) - paddingTop) - paddingBottom;
                    int startSize = this.minTextSize;
                    int endSize = this.maxTextSize;
                    boolean isStart = true;
                    // 二分查找能放下的最大字号
                    while (true) {
                        if (endSize - startSize <= this.precision) {
                            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) startSize);
                            measureTextView(availableWidth);
                            break;
                        }
                        int midsize = computeMidpoint(startSize, endSize, isStart);
                        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) midsize);
                        measureTextView(availableWidth);
                        int buff = this.textView.getMeasuredHeight() - availableHeight;
                        // An exact height match ends the search early. The child is already
                        // measured at midsize, so no final setTextSize is needed.
                        if (buff == 0) {
                            startSize = midsize;
                            break;
                        } else if (buff < 0) {
                            startSize = midsize;
                            isStart = false;
                        } else {
                            endSize = midsize;
                            isStart = true;
                        }
                    }
                    // 最小字号时再按可容纳的行数截断
                    if (startSize <= this.minTextSize) {
                        if (startSize != this.minTextSize) {
                            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) this.minTextSize);
                            measureTextView(availableWidth);
                        }
                        int lines = this.textView.getLineCount();
                        int endLines = lines + 1;
                        int startLines = 1;
                        // Keeps startLines fitting and endLines not fitting. Each step checks the
                        // bottom of line midLines, plus the child's bottom padding, against the
                        // available height. Example: 5 lines with bottoms 40, 60, 80, 100 and 120,
                        // no padding, 90 available. Mid 3 fits, so start is 3. Mid 4 is over, so
                        // end is 4. The result is 3.
                        while (endLines - startLines > 1) {
                            int midLines = computeMidpoint(startLines, endLines, true);
                            this.textView.getLineBounds(midLines - 1, this.rect);
                            int textBottom = (this.rect.bottom + this.textView.getPaddingBottom()) - availableHeight;
                            if (textBottom == 0) {
                                startLines = midLines;
                                break;
                            } else if (textBottom < 0) {
                                startLines = midLines;
                            } else {
                                endLines = midLines;
                            }
                        }
                        // Capping maxLines and remeasuring shrinks the child to the lines that
                        // fit. When every line fits, no cap is set.
                        if (lines != startLines) {
                            this.textView.setMaxLines(startLines);
                            measureTextView(availableWidth);
                        }
                    }
                }
                contentWidth = this.textView.getMeasuredWidth();
                contentHeight = this.textView.getMeasuredHeight();
            }
            setMeasuredDimension((paddingLeft + contentWidth) + paddingRight, (paddingTop + contentHeight) + paddingBottom);
        } finally {
            this.measuring = false;
        }
    }

    @Override
    public void requestLayout() {
        if (!this.measuring) {
            super.requestLayout();
        }
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        this.hierarchyChangeListener = listener;
    }

    /**
     * Precision is the gap in pixels at which the size search stops; a larger value means fewer
     * measure passes. Unlike setTextSize, this requests no layout.
     */
    public void setPrecision(int precision) {
        if (this.precision != precision) {
            this.precision = precision;
        }
    }

    public void setTextSize(float minSp, float maxSp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, minSp, maxSp);
    }

    /**
     * Converts both bounds to whole pixels, truncating and clamping negatives to 0. Layout is
     * requested only when a bound changed and a child is present.
     */
    public void setTextSize(int unit, float minValue, float maxValue) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int minPx = Math.max((int) TypedValue.applyDimension(unit, minValue, metrics), 0);
        int maxPx = Math.max((int) TypedValue.applyDimension(unit, maxValue, metrics), 0);
        if (this.minTextSize != minPx || this.maxTextSize != maxPx) {
            this.minTextSize = minPx;
            this.maxTextSize = maxPx;
            if (this.textView != null) {
                requestLayout();
            }
        }
    }
}
