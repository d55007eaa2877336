/*
 * Click handler that closes the horizontal stock detail screen by finishing the activity held as
 * the quote-zone view's context.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.belrovia.wealth.stock.stockdetail.StockDetailActivityHorizontal;

final class CloseClickListener implements OnClickListener {
	final AFWStockDetailQZoneViewHorizontal qZoneView;

	CloseClickListener(AFWStockDetailQZoneViewHorizontal layout) {
		this.qZoneView = layout;
	}

	public final void onClick(View view) {
		// When the context is any other type, the click does nothing.
		if ((this.qZoneView.mContext instanceof StockDetailActivityHorizontal))
			((StockDetailActivityHorizontal) this.qZoneView.mContext).finish();
	}
}
