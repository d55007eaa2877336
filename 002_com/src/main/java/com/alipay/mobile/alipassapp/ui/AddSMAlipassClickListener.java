/*
 * Click handler that forwards every click on its view to the preview activity's addSMAlipass,
 * whichever view fired it.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;

final class AddSMAlipassClickListener implements View.OnClickListener {
	final AlipassSMPreviewActivity activity;

	AddSMAlipassClickListener(AlipassSMPreviewActivity alipassSMPreviewActivity) {
		this.activity = alipassSMPreviewActivity;
	}

	public final void onClick(View view) {
		activity.addSMAlipass();
	}
}
