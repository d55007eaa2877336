package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.view.View;

/**
 * Forwards every click to jumpToAction on the category it was built with. The clicked view is not
 * used.
 */
final class BigImageTextClickListener implements View.OnClickListener {

	final BigImageTextCategory category;

	BigImageTextClickListener(BigImageTextCategory categroy) {
        category = categroy;
    }

	public final void onClick(View v) {
		BigImageTextCategory.jumpToAction(category);
	}
}
