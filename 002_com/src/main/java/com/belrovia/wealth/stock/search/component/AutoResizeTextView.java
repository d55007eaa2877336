/*
 * Shrinks or grows the text size of a text view so its text, plus a fixed dp allowance, fits the
 * view's measured width. setAutoTextSize re-measures the view, then runs up to three proportional
 * passes: a shrink pass while the text is too wide, and, only if nothing shrank and growth is
 * enabled, a grow pass capped at the initial text size. The chosen size is kept in baseTextSize
 * and reapplied when the view has no usable width. setTextAutoResize and onSizeChanged (when
 * parent specs are reused) trigger the resize, and onMeasure saves the width spec that the
 * parent-spec path replays.
 */
package com.belrovia.wealth.stock.search.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.alipay.mobile.beehive.util.DebugUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APTextView;
import com.belrovia.wealth.stock.search.StockUtil;

/**
 * can adjust its size according to length of text
 *
 */
public class AutoResizeTextView extends APTextView {
    /**
     * Last size chosen by a resize pass; starts as the initial paint size and is reapplied
     * whenever the view has no positive content width.
     */
    private float baseTextSize;//init text size
    /**
     * Upper bound for the grow pass, fixed at the initial paint size, so text never grows beyond
     * the size it started with.
     */
    private float maxTextSize;
    private boolean debug;//debug
    private boolean resizeBig = true;
    private int maxIterations = 3;//max while count
    /**
     * Converted to px and added to every measured text width, so text must leave this much room to
     * count as fitting.
     */
    private int adapterSize = 17;//extra text width in dp
    private boolean useParentLp;//use parent layout param
    /**
     * Last width spec from onMeasure, replayed by setAutoTextSize when useParentLp is set.
     */
    private int widthMeasureSpec;
    private int minGap = 10;//min width gap

    public AutoResizeTextView(Context context) {
        super(context);
        initView();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        baseTextSize = getPaint().getTextSize();
        maxTextSize = baseTextSize;
        getViewTreeObserver().addOnGlobalLayoutListener(new AutoTextSizeLayoutListener(this));
        debug = DebugUtil.isDebug();
    }

    /**
     * Text width at the current size plus adapterSize in px; e.g. 100px of text at density 2 gives
     * 100 + 34 = 134px.
     */
    private float getFixTextWidth() {
        String text = getText().toString();
        double width = StockUtil.measureTextWidth(text, getTextSize()) + DensityUtil.dip2px(getContext(),
                adapterSize);
        return (float) width;
    }

    /**
     * Measured width (0 if not yet measured) minus horizontal padding, so it can be zero or
     * negative before layout.
     */
    private float getViewWidth() {
        int nowWidth = getMeasuredWidth();
        float viewWidth = 0;
        if (nowWidth > 0) {
            viewWidth = nowWidth;
        }
        return viewWidth - getPaddingLeft() - getPaddingRight();
    }

    public boolean isResizeBig() {
        return resizeBig;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizes here only when the parent spec is in use; empty text has nothing to fit.
        if (useParentLp && !TextUtils.isEmpty(getText())) {
            setAutoTextSize();
        }
    }

    public void setAdapterSize(int adapterSize) {
        this.adapterSize = adapterSize;
    }

    public void setAutoTextSize() {
        float viewWidth, fixTextWidth;
        int maxCount, realCount;
        float tmp;

        // Forces a fresh measurement so getViewWidth reflects current layout params; a height spec
        // of 0 leaves height unconstrained. If no branch applies, the last measured width is used
        // as is.
        if (useParentLp) {
            this.measure(widthMeasureSpec, 0);
        } else if (getLayoutParams() != null && getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            this.measure(MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED), 0);
        } else if (getLayoutParams() != null && getLayoutParams().width > 0) {
            this.measure(MeasureSpec.makeMeasureSpec(getLayoutParams().width, MeasureSpec.EXACTLY), 0);
        }

        viewWidth = getViewWidth();
        // Unmeasured or fully padded: fall back to the last chosen size.
        if (viewWidth <= 0) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        } else {
            viewWidth = getViewWidth();
            fixTextWidth = getFixTextWidth();

            //first small resize
            maxCount = maxIterations;
            realCount = 0;
            boolean isSmall = false;
            // Each pass divides the size by textWidth/viewWidth. Example: size 40px, text 300px,
            // view 200px gives ratio 1.5 and about 26.7px; the fixed allowance does not scale, so
            // more passes may follow.
            while (fixTextWidth > viewWidth && (realCount < maxCount)) {
                float ratio = fixTextWidth / viewWidth;
                float newTextSize = getTextSize() / ratio;
                // Forces at least a 1px step so the loop progresses within maxIterations.
                if (Math.abs(newTextSize - getTextSize()) < 1.0f) {
                    newTextSize = getTextSize() - 1.0f;
                }
                if (debug) {
                    LoggerFactory.getTraceLogger().info("AutoResizeTextView",
                            this.getText() + "(to small)setNewTextSize: " + newTextSize + ", ratio:" + ratio);
                }
                if (viewWidth != 0) {
                    baseTextSize = newTextSize;
                }
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);


                realCount++;
                viewWidth = getViewWidth();
                fixTextWidth = getFixTextWidth();
                if (debug) {
                    LoggerFactory.getTraceLogger().info("AutoResizeTextView",
                            this.getText() + "(to small)after set new text size viewWidth: " + viewWidth + ", fixTextWidth:" + fixTextWidth);
                }
                isSmall = true;
            }

            if (resizeBig && !isSmall) {
                //big resize
                realCount = 0;
                tmp = viewWidth;
                // Example: size 20px, max 30px, text 100px, view 200px gives ratio 2 and 40px,
                // clamped to 30px; the next pass then stops at the maximum.
                while ((fixTextWidth + minGap) < tmp && realCount < maxCount) {

                    if (getTextSize() >= maxTextSize) {
                        break;
                    }

                    float ratio = tmp / fixTextWidth;
                    float newTextSize = getTextSize() * ratio;

                    if (Math.abs(newTextSize - getTextSize()) < 1.0f) {
                        newTextSize = getTextSize() + 1.0f;
                    }
                    newTextSize = Math.min(maxTextSize, newTextSize);
                    if (debug) {
                        LoggerFactory.getTraceLogger().info("AutoResizeTextView", this.getText() + "(to big)setNewTextSize: " + newTextSize + ", ratio:" + ratio);
                    }
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                    if (tmp > 0) {
                        baseTextSize = newTextSize;
                    }
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                    realCount++;
                    tmp = getViewWidth();
                    fixTextWidth = getFixTextWidth();
                }
            }
        }
    }

    public void setResizeBig(boolean resizeBig) {
        this.resizeBig = resizeBig;
    }

    /**
     * Skips both setText and the resize when the text is unchanged.
     */
    public void setTextAutoResize(String text) {
        if (!TextUtils.equals(text, getText())) {
            this.setText(text);
            setAutoTextSize();
        }
    }

    public void setUseParentLp(boolean useParentLp) {
        this.useParentLp = useParentLp;
    }
}
