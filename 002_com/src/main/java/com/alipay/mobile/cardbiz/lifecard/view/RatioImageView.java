/*
 * Image view that sizes itself so that width over height matches a configurable ratio, 16:9 by
 * default. onMeasure reads both measure specs, chooses one side to keep and derives the other from
 * the ratio. setRatio stores a new ratio and requests layout so that the next measure pass uses
 * it.
 */
package com.alipay.mobile.cardbiz.lifecard.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;

public class RatioImageView extends APImageView {

	/**
	 * The ratio is width divided by height, so 16/9f gives about 1.78.
	 */
	private float ratio = 16/9f;
	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	 // widthMatchParent: keep the width and derive the height; heightMatchParent: keep the height and derive the width
    	 boolean widthMatchParent = false, heightMatchParent = false;
         
         int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
         int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
         int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
         int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
         
         if (widthMeasureSpecMode == MeasureSpec.EXACTLY && heightMeasureSpecMode == MeasureSpec.EXACTLY) {
             // both sizes fixed, nothing to derive
         } else if (widthMeasureSpecMode != MeasureSpec.EXACTLY) {
             if (heightMeasureSpecMode == MeasureSpec.EXACTLY) {
                 heightMatchParent = true;
             } else if (widthMeasureSpecMode == MeasureSpec.AT_MOST && heightMeasureSpecMode == MeasureSpec.AT_MOST) {
                 // When both sides are AT_MOST, the tighter bound is kept. For 1080x500, 2.16 is
                 // not below 1.78, so the height stays and the width becomes 888. For 600x500, 1.2
                 // is below 1.78, so the width stays and the height becomes 337.
                 if (!((float)widthMeasureSpecSize / heightMeasureSpecSize < ratio)) {
					heightMatchParent = true;
                 } else {
					widthMatchParent = true;
				}
             } else if (widthMeasureSpecMode != MeasureSpec.AT_MOST && heightMeasureSpecMode == MeasureSpec.AT_MOST) {
                 // An unspecified width with a bounded height takes its size from the height.
                 heightMatchParent = true;
             } else {
                 // Remaining cases (AT_MOST or unspecified width with an unspecified height, or
                 // both unspecified) keep the width.
                 widthMatchParent = true;
             }
         } else {
             widthMatchParent = true;
         }

         int width = widthMeasureSpecSize, height = heightMeasureSpecSize;
         if (widthMatchParent) {
             // The int cast truncates, so derived sizes always round down.
             height = (int)(widthMeasureSpecSize / ratio);
         } else if (heightMatchParent) { 
             width = (int)(heightMeasureSpecSize * ratio);
         }
         // resolveSizeAndState keeps an EXACTLY size and clamps a derived size to an AT_MOST
         // limit, so the ratio holds only when the derived side fits.
         setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), resolveSizeAndState(height, heightMeasureSpec, 0));
    }
    
    public final void setRatio(float ratio) {
    	// Zero, negative and NaN values fall back to 16:9. The negated test matters because NaN >
    	// 0 is false.
    	if (!(ratio > 0)) {
    		ratio = 16/9f;
    	}
    	this.ratio = ratio;
    	requestLayout();
    }
}
