/*
 * Runnable that, when run, tells the column's current indicator adapter that its data changed so
 * the list redraws.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class NotifyAdapterRunnable implements Runnable {
	final IndicatorAdapter adapter;

	NotifyAdapterRunnable(IndicatorAdapter adapter) {
		this.adapter = adapter;
	}

	public final void run() {
		this.adapter.column.indicatorAdapter.notifyDataSetChanged();
	}
}
