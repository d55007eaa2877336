/*
 * A grid that measures itself tall enough for every row, so it can sit inside a scrolling parent
 * without scrolling on its own.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	// 展开全部内容，不滚动
	@Override  
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		// AT_MOST with a huge size lets GridView measure all rows; shifting right by two keeps the
		// value inside the size bits, since MeasureSpec keeps the mode in the top two bits.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);  
		super.onMeasure(widthMeasureSpec, expandSpec);  
	}
}
