/*
 * Passes a tap on the recommendation cell to the listener stored by the last bindData, with the
 * cell's shared model.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.view.View;

final class RecommendCellClickListener implements View.OnClickListener {
	final CommonTailCell tailCell;
	
	RecommendCellClickListener(CommonTailCell tail) {
		tailCell = tail;
	}
	
	public final void onClick(View v) {
		if (tailCell.clickListener != null) {
            tailCell.clickListener.onCellClick(tailCell.model);
        }
	}
}
