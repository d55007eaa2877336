/*
 * Gives the holder page's current list data to its list adapter and notifies the adapter, so the
 * list redraws with that data.
 */
package com.alipay.android.app.settings.view;

final class RefreshListRunnable implements Runnable{

	final CardHideTask holder;

	RefreshListRunnable(CardHideTask cardHideTask) {
		this.holder = cardHideTask;
	}

	public void run() {
		holder.page.listAdapter.setData(holder.page.listData);
		holder.page.listAdapter.notifyDataSetChanged();
	}
}
