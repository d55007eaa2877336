/*
 * ImageView that sets its width from a height-to-width ratio so the image keeps its shape. The
 * height comes from the parent or, when set, from a fixed height in the PassItemRightIconView
 * styleable.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.alipay.mobile.alipassapp.R;

/**
 * 用于保持宽高比设置的图片，防止图片形变
 */
public class PassItemRightIconView extends ImageView {
    /**
     * 大于0时按该高宽比计算宽度
     */
    private float ratio = -1;

    private float fixedHeight = -1;

    public PassItemRightIconView(Context context) {
        this(context, null);
    }

    public PassItemRightIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassItemRightIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PassItemRightIconView, defStyle, 0);

        // Reads the first styleable attribute as a dimension in pixels. When that attribute is
        // absent, fixedHeight takes the current ratio, -1, which onMeasure treats as no fixed
        // height.
        fixedHeight = a.getDimension(0, ratio);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getSize(heightMeasureSpec);

        // 强制width按照ratio设置
        if (ratio > 0 && h > 0) {
            // Example: ratio 0.5 and a parent height of 100 give rw = 200; with fixedHeight 60 the
            // result is rh 60 and rw 120. Both specs are EXACTLY, and the division truncates. A
            // ratio of 0 or less, or a height size of 0, falls back to normal measuring.
            int rh = fixedHeight > 0 ? (int) fixedHeight : h;
            int rw = (int) (rh / ratio);

            super.onMeasure(MeasureSpec.makeMeasureSpec(rw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rh, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHWRatio(float ratio) {
        // Only a changed ratio triggers requestLayout, so repeated calls with the same value do
        // nothing.
        if (this.ratio != ratio) {
            this.ratio = ratio;

            requestLayout();
        }
    }
}
