/*
 * Image view that derives one side from the other. With a positive widthRatio and a known width,
 * height = width / widthRatio. Otherwise, with a positive heightRatio and a known height, width =
 * height / heightRatio. Otherwise it measures normally.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.basic.AURoundImageView;

public class RatioImageView extends AURoundImageView {

    private float widthRatio = -1;
    private float heightRatio = -1;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the two floats by index 0 and 1 of the RatioImageView styleable; the default of -1
        // leaves that ratio disabled.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        widthRatio = typedArray.getFloat(0, -1);
        heightRatio = typedArray.getFloat(1, -1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthRatio > 0 && width > 0) {
            // Example: width 300 and widthRatio 1.5 give height 200. Both sides are then forced
            // EXACTLY, and the cast truncates fractions.
            int exactlyHeight = (int) (width / widthRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(exactlyHeight, MeasureSpec.EXACTLY));
        } else if (heightRatio > 0 && height > 0) {
            int exactlyWidth = (int) (height / heightRatio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(exactlyWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only widthRatio changes, and it takes precedence over heightRatio whenever positive. Layout
     * is requested only when the value actually differs.
     */
    public void setWHRation(float ration) {
        if (this.widthRatio != ration) {
            this.widthRatio = ration;
            this.requestLayout();
        }
    }

}
