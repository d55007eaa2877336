/*
 * Forwards next-button clicks to the activity's requestBuy, which decides whether a new purchase
 * request starts.
 */
package com.alipay.mobile.mob.components.goods;

import android.view.View;

final class BuyClickListener
	implements View.OnClickListener
{

	final BaseGoodsPurchaseActivity activity;

	BuyClickListener(final BaseGoodsPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.requestBuy();
	}

}
