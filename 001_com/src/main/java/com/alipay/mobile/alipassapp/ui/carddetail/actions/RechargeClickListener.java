/*
 * Recharge button handler: after the fast-click guard it wraps the card's rechargeField url in a
 * More object. It launches an Intent carrying it as the more extra through the IntentLauncher
 * singleton, then records the recharge click.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.More;
import com.alipay.mobile.alipassapp.ui.common.IntentLauncher;

final class RechargeClickListener implements View.OnClickListener {
	final CardInfoResult result;
	final CardDetailPanel host;

	RechargeClickListener(CardDetailPanel panel, CardInfoResult cardInfoResult) {
		host = panel;
		result = cardInfoResult;

	}

	@Override
	public final void onClick(View view) {
		if (CommonUtils.isFastClick()) {
			return;
		}
		
		More more = new More();
		more.setUrl(result.rechargeField);
		Intent intent = new Intent();
        intent.putExtra("more", more);
        
        IntentLauncher.getInstance().launch(intent);
        SpmMonitorWrap.behaviorClick(host.getContext(), "a5.b17.c25.d30", new String[0]);
	}
}
