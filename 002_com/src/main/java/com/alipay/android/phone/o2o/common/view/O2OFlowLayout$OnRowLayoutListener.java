package com.alipay.android.phone.o2o.common.view;

import android.view.View;

/**
 * 流式布局
 *
 */
public interface O2OFlowLayout$OnRowLayoutListener {
	/**
	 * Called between the two measure passes of onMeasure. indexInRow receives the child's index in
	 * the whole layout.
	 */
	void onRowLayout(int rowNum, View childView, int indexInRow);
}
