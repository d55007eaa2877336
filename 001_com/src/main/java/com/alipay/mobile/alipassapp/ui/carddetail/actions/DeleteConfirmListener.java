/*
 * Positive-button handler for the delete dialog: it deletes the stored card by passId through the
 * host's activity. The cast throws ClassCastException unless the host context is a
 * KbCardDetailActivity.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class DeleteConfirmListener implements OnClickPositiveListener {
	final CardInfoResult result;
	final CardDetailPanel host;

	DeleteConfirmListener(CardDetailPanel panel, CardInfoResult cardInfoResult) {
		host = panel;
		result = cardInfoResult;

	}

	@Override
	public final void onClick() {
		((KbCardDetailActivity)host.getContext()).deleteMemberCard(result.passId);
	}
}
