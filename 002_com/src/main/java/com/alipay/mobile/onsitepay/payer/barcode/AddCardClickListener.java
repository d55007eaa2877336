/*
 * Starts binding a new express card when the add-card row in the channel selector is tapped, and
 * hands the result to an ExpressCardCallback tied to the same activity.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.service.ext.card.ExpressCardService;

final class AddCardClickListener implements OnClickListener{
	
	final ChannelSelectorActivity activity;
	
	AddCardClickListener(ChannelSelectorActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		// Gets ExpressCardService from the activity's micro application context; a fixed product
		// code and an empty Bundle of options are passed unchanged to newExpressCardV2.
		ExpressCardService expressCardService =
            (ExpressCardService) activity.mApp.getMicroApplicationContext().getExtServiceByInterface(ExpressCardService.class.getName());
        String productCode = "20000056";
        ExpressCardCallback callback = new ExpressCardCallback(activity);
        Bundle option = new Bundle();
        expressCardService.newExpressCardV2(productCode, callback, option);
	}
}
