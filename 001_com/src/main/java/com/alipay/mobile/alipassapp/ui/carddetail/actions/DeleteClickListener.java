/*
 * Title-bar delete handler: drops rapid repeat clicks via CommonUtils.isFastClick, otherwise asks
 * the host panel to show its delete confirmation for the stored card.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;

final class DeleteClickListener implements View.OnClickListener {
	final CardInfoResult result;
	final CardDetailPanel host;

	DeleteClickListener(CardDetailPanel panel, CardInfoResult cardInfoResult) {
		host = panel;
		result = cardInfoResult;

	}

	@Override
	public final void onClick(View view) {
		if (CommonUtils.isFastClick()) {
			return;
		}
		host.showDeleteConfirm(result);
	}
}
