/*
 * Frame layout that forces an aspect ratio on itself while measuring. A positive width ratio wins
 * and derives the height from the given width. Failing that, a positive height ratio derives the
 * width from the given height. Otherwise FrameLayout measures normally. Both ratios come from XML,
 * and the width ratio can also be changed at run time.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alipay.android.widget.fortunehome.R;

public class RatioSpecifiedFrameLayout extends FrameLayout {

    /**
     * -1 marks a ratio as unset; any value that is not above zero turns that ratio off.
     */
    private float widthRatio = -1;
    private float heightRatio = -1;

    public RatioSpecifiedFrameLayout(Context context) {
        this(context, null);
    }

    public RatioSpecifiedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioSpecifiedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RatioSpecifiedFrameLayout, defStyleAttr, 0);
        widthRatio = typedArray.getFloat(0, -1);
        heightRatio = typedArray.getFloat(1, -1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthRatio > 0 && width > 0) {
            // The height is width / widthRatio, and both specs are EXACTLY whatever the incoming
            // modes were. Example: width 300 with ratio 1.5 measures as 300 x 200.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (width / widthRatio), MeasureSpec.EXACTLY));
        } else if(heightRatio > 0 && height > 0){
            // The width is height / heightRatio. Example: height 200 with ratio 0.5 measures as
            // 400 x 200.
            super.onMeasure(MeasureSpec.makeMeasureSpec((int) (height/heightRatio), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only the width ratio changes here, and layout is requested only when the value differs.
     * Because the width ratio is checked first, a positive value overrides any height ratio.
     */
    public void setWHRation(float ratio) {
        if (widthRatio != ratio) {
            widthRatio = ratio;
            requestLayout();
        }
    }
}
