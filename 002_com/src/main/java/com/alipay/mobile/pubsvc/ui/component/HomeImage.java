/*
 * Image view whose measured height is its width times a ratio, 0.456 unless the XML attribute read
 * from the homeImageRate styleable supplies another value. The image is always center-cropped to
 * fill that box.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.Styleables;

/**
 * 固定宽高比的imageview，默认高宽比为0.456
 */
public class HomeImage extends APImageView {

    private float heightRatio = 0.456f;

    public HomeImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs);
    }

    public HomeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);

    }

    public HomeImage(Context context) {
        // The code-only constructor reads no attributes, so the ratio stays 0.456.
        super(context);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typeArray = context
                .obtainStyledAttributes(attrs, Styleables.homeImageRate);
        heightRatio = typeArray.getFloat(
                0, 0.456f);
        // TypedArray instances must be recycled after use.
        typeArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set on every measure pass, so any other scale type set on this view is replaced.
        setScaleType(ScaleType.CENTER_CROP); //图片以等比缩放然后居中显示
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1000 px with the default ratio gives a height of 456 px; the height spec
        // is ignored.
        int height = (int) (width * heightRatio);
        setMeasuredDimension(width, height);
    }
}
