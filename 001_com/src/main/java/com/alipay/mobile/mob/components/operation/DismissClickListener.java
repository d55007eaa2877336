/*
 * Cancel handler of the browser confirmation dialog: it finishes the activity without opening the
 * link.
 */
package com.alipay.mobile.mob.components.operation;

import android.content.DialogInterface;

final class DismissClickListener
	implements DialogInterface.OnClickListener
{

	final OperationCodeActivity activity;

	DismissClickListener(final OperationCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
