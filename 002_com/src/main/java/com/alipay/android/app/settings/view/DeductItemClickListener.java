/*
 * Passes the position of a tapped deduct-list row to the deduct page. Anything the page throws is
 * caught and logged, so a failure on one row does not reach the list's click dispatch.
 */
package com.alipay.android.app.settings.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.app.util.LogUtils;

final class DeductItemClickListener implements OnItemClickListener{
	final FlybirdLocalViewDeductPage deductPage;

	DeductItemClickListener(FlybirdLocalViewDeductPage deductPage) {
		this.deductPage = deductPage;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		try {
			deductPage.onDeductItemClick(i);
		} catch (Throwable t) {
			LogUtils.printExceptionStackTrace(t);
		}
	}
}
