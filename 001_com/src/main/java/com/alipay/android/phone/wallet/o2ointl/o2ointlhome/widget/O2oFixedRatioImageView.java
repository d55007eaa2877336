/*
 * Keeps an image view at a fixed width-to-height ratio by rewriting one measure spec before
 * handing measurement to the base image view. The ratio comes from a "w:h" string in the layout
 * attributes or from either setRatio call, and each accepted change triggers a new layout pass.
 * Fixing applies only while both ratio parts are above zero, and only when exactly one dimension
 * arrives as EXACTLY; the other dimension is then derived from it.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.mobile.commonui.widget.APImageView;

public class O2oFixedRatioImageView extends APImageView {
    /**
     * Width part divided by height part, updated with each accepted ratio change; it stays 0 until
     * a ratio is first set.
     */
    private float mAspectRatio;
    /**
     * Together with mHeightRatio, this enables fixing only while both are above zero; setRatio
     * clamps negative input to 0, so neither is ever negative.
     */
    private float mWidthRatio;
    private float mHeightRatio;

    public O2oFixedRatioImageView(Context context) {
        super(context);
        initialize(context, null);
    }

    public O2oFixedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public O2oFixedRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Only attribute index 0 of the styleable is read, as a string; with the single-argument
        // constructor, attrs is null and no ratio gets set here.
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.O2oFixedRatioImageView, 0, 0);
        if (attributeArray.hasValue(0)) {
            String ratioStr = attributeArray.getString(0);
            setRatio(ratioStr);
        }
        attributeArray.recycle();
    }

    private static boolean isFixingEnabled(float widthRatio, float heightRatio) {
        return widthRatio > 0f && heightRatio > 0f;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widthRatio = mWidthRatio;
        float heightRatio = mHeightRatio;
        int finalWidthMeasureSpec = widthMeasureSpec;
        int finalHeightMeasureSpec = heightMeasureSpec;

        if (isFixingEnabled(widthRatio, heightRatio)) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            // Example: ratio 16:9 with an exact width of 320 gives a height of 9 * 320 / 16 = 180;
            // an AT_MOST limit of 150 caps it at 150.
            if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
                int computedHeight = (int) (heightRatio * MeasureSpec.getSize(widthMeasureSpec) / widthRatio);
                if (heightSpecMode == MeasureSpec.AT_MOST) {
                    computedHeight = Math.min(computedHeight, MeasureSpec.getSize(heightMeasureSpec));
                }
                finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(computedHeight, MeasureSpec.EXACTLY);
            } else if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY) {
                int computedWidth = (int) (widthRatio * MeasureSpec.getSize(heightMeasureSpec) / heightRatio);
                if (widthSpecMode == MeasureSpec.AT_MOST) {
                    computedWidth = Math.min(computedWidth, MeasureSpec.getSize(widthMeasureSpec));
                }
                finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(computedWidth, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
    }

    public void setRatio(float widthRatio, float heightRatio) {
        widthRatio = Math.max(widthRatio, 0f);
        heightRatio = Math.max(heightRatio, 0f);
        // Only a real change counts, and only if the old or new pair enables fixing; for example,
        // going from 0:0 to 2:0 stores nothing and skips the relayout.
        if (mWidthRatio != widthRatio || mHeightRatio != heightRatio) {
            if (isFixingEnabled(widthRatio, heightRatio) || isFixingEnabled(mWidthRatio, mHeightRatio)) {
                mWidthRatio = widthRatio;
                mHeightRatio = heightRatio;
                mAspectRatio = mWidthRatio / mHeightRatio;
                requestLayout();
            }
        }
    }

    public void setRatio(String ratioStr) {
        // A null or blank string turns fixing off through the 0:0 path.
        if (ratioStr == null || (ratioStr = ratioStr.trim()).length() == 0) {
            setRatio(0, 0);
            return;
        }
        String[] subRatioStr = ratioStr.split(":");
        // "16:9" becomes 16 and 9, while "16" or "1:2:3" throw; a non-numeric part is rethrown as
        // the same exception type with the parse error as its cause.
        if (subRatioStr.length != 2)
            throw new IllegalArgumentException("Illegal ratio string: " + ratioStr);
        try {
            float widthRatio = Float.parseFloat(subRatioStr[0].trim());
            float heightRatio = Float.parseFloat(subRatioStr[1].trim());
            setRatio(widthRatio, heightRatio);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Illegal ratio string: " + ratioStr, e);
        }
    }
}
