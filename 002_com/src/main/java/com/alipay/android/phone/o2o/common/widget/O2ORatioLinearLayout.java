/*
 * Ties a LinearLayout's height to its measured width through a width-to-height ratio. The ratio
 * comes from a layout attribute or setAspectRatio; with no positive ratio the layout measures like
 * a plain LinearLayout.
 */
package com.alipay.android.phone.o2o.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.R;

public class O2ORatioLinearLayout extends LinearLayout {
    private float aspectRatio;

    public O2ORatioLinearLayout(Context context) {
        this(context, null);
    }

    public O2ORatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.aspectRatio = 0.0f;
        AttributeSet attributeSet = attrs;
        TypedArray attr = context.obtainStyledAttributes(attributeSet, R.styleable.O2ORatioLinearLayout, 0, 0);
        if (attr != null) {
            float ratio = attr.getFloat(0, 0.0f);
            attr.recycle();
            // Only a positive ratio is applied; otherwise the ratio stays 0, which turns the
            // sizing off.
            if (0.0f < ratio) {
                setAspectRatio(ratio);
            }
        }
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (0.0f >= this.aspectRatio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The first pass, with an exact height of zero, only settles the width; the second pass
        // fixes both sizes. For example, a width of 301 and a ratio of 1.5 give 200.67, which
        // rounds to a height of 201.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
        float height = ((float) getMeasuredWidth()) / this.aspectRatio;
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (0.5f + height), MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float ratio) {
        if (this.aspectRatio != ratio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }
}
