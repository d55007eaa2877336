/*
 * Link click handler that runs PassLinkClickListener's behaviour for a field, passing a pass id
 * and extra info, then logs the click with the controller's action button text.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.content.Context;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

final class FallbackLinkClickListener extends PassLinkClickListener {
	final PassDetailController controller;

	FallbackLinkClickListener(PassDetailController controller, Context context, String linkFieldType, String linkValue,
			String passId, String extinfo, ActivityApplication app) {
        super(context, linkFieldType, linkValue, passId, extinfo, app);
        this.controller = controller;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	@Override
    public final void onClick(View v) {
        // The parent's handling runs before logging. controller.actionButton must be bound by
        // then, or reading its text throws.
        super.onClick(v);
        controller.logClick("a5.b14.c18.d47", controller.actionButton.getText().toString());
    }
}
