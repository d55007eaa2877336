/*
 * Dialog button handler that finishes the purchase activity; onCreate uses it when the goods data
 * parses to null.
 */
package com.alipay.mobile.mob.components.goods;

import android.content.DialogInterface;

final class FinishClickListener
	implements DialogInterface.OnClickListener
{

	final BaseGoodsPurchaseActivity activity;

	FinishClickListener(final BaseGoodsPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
