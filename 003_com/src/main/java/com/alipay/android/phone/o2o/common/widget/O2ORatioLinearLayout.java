/*
 * Keeps a LinearLayout at a fixed width-to-height ratio, taken from a layout attribute or from
 * setAspectRatio; onMeasure then derives the height from whatever width the parent allows.
 */
package com.alipay.android.phone.o2o.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;

/**
 * 
 * 可以维持固定宽高比的LinearLayout
 * <p>
 * 可以在布局文件中通过属性进行设置也可以在代码中通过{@link #setAspectRatio(float)}设置。
 * 高度由宽度除以宽高比得出。
 *
 */
public class O2ORatioLinearLayout extends APLinearLayout {

	private float mAspectRatio;

	public O2ORatioLinearLayout(Context context) {
		this(context, null);
	}

	public O2ORatioLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.O2ORatioLinearLayout, 0, 0);
		if (null != a) {
			float ar = a.getFloat(0, 0F);
			a.recycle();
			
			// Only a positive attribute value is applied, so a missing or zero value leaves
			// ordinary LinearLayout measuring in place.
			if (ar > 0F) {
				setAspectRatio(ar);
			}
		}
	}
	
	public float getAspectRatio() {
		return mAspectRatio;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mAspectRatio <= 0F) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// The first pass fixes only the width, with height forced to exactly 0. The second
			// fixes that width and sets the height to width / ratio rounded, e.g. 300 / 1.5 + 0.5
			// = 200.5, truncated to 200.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
			super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec((int)(getMeasuredWidth() / mAspectRatio + 0.5f), MeasureSpec.EXACTLY));
		}
	}
	
	public void setAspectRatio(float ar) {
		if (mAspectRatio != ar) {
			mAspectRatio = ar;
			requestLayout();
		}
	}
}
