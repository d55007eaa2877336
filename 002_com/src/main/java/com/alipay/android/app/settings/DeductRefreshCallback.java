/*
 * Passes deduct-list change notices to the adapter's current page, which refreshes its list only
 * if it is the deduct page.
 */
package com.alipay.android.app.settings;

import com.alipay.android.app.settings.receiver.DeductListInfo.IDeductCallback;
import com.alipay.android.app.settings.view.FlybirdLocalViewDeductPage;

final class DeductRefreshCallback implements IDeductCallback{
	final FlybirdLocalViewActivityAdapter adapter;

	DeductRefreshCallback(
			FlybirdLocalViewActivityAdapter flybirdLocalViewActivityAdapter) {
		adapter = flybirdLocalViewActivityAdapter;
	}

	@Override
	public void onDeductChanged() {
		// Notices that arrive while another page, or no page, is shown are dropped, since
		// instanceof is false for null.
		if(adapter.currentPage instanceof FlybirdLocalViewDeductPage){
		    ((FlybirdLocalViewDeductPage)adapter.currentPage).refreshDeductList();
		}
	}
}
