/*
 * Link click handler that runs PassLinkClickListener's behaviour with no pass id or extra info,
 * then logs the click with the controller's action button text.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.content.Context;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

final class LinkClickListener extends PassLinkClickListener {
		final PassDetailController controller;

		LinkClickListener(PassDetailController controller, Context context, String linkFieldType, String linkValue, ActivityApplication app) {
            super(context, linkFieldType, linkValue, null, null, app);
            this.controller = controller;
            if (Boolean.FALSE) {
                ClassVerifier.class.toString();
            }
        }

		@Override
        public final void onClick(View v) {
            // Logging comes after the link handling and reads actionButton, which must already be
            // bound or the call throws.
            super.onClick(v);
            controller.logClick("a5.b14.c18.d47", controller.actionButton.getText().toString());
        }
	}
