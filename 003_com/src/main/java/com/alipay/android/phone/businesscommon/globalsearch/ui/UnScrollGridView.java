/*
 * GridView that measures itself tall enough to show every row, so it does not scroll on its own.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.alipay.android.hackbyte.ClassVerifier;

/*
 * <pre>说明： 不可滑动的GridView </pre>
 */
public class UnScrollGridView extends GridView {

	public UnScrollGridView(Context context) {
		super(context);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public UnScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**  高度按内容全部展开  */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 (536870911) is
		// a very large size that still fits. With AT_MOST the grid takes the full height of its
		// content.
		int expand_spec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expand_spec);
	}
}
