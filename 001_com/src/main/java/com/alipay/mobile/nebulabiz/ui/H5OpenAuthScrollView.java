/*
 * ScrollView whose measured height never exceeds maxHeight pixels.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.ScrollView;

/**
 * 重写 {@link ScrollView}，限制其测量最大高度.
 */
public class H5OpenAuthScrollView extends ScrollView {

	/** scrollView 最大高度，单位：px */
	private int maxHeight = 500;
	
	public H5OpenAuthScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's height spec is replaced by AT_MOST maxHeight, so content under 500 px keeps
		// its height and taller content scrolls inside 500 px.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST));
	}

}
