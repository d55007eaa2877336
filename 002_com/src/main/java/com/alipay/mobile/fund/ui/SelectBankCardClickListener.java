/*
 * Handles a tap on one bank card row in the card-selection screen. It moves the selected state
 * from the previously selected row to this one, returns the card number as the activity result,
 * logs the click, notifies any registered selection callback, and closes the screen. Each listener
 * keeps its own card and row view, while the activity's selectedItem field is shared by the
 * listeners of all rows.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.bank.AUBankCardItem;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

final class SelectBankCardClickListener implements View.OnClickListener {
	
	final FundSelectCardActivity activity;
	
	final BaseBankCard card;
	
	final AUBankCardItem cardItem;
	
	SelectBankCardClickListener(FundSelectCardActivity activity, BaseBankCard card, AUBankCardItem cardItem) {
		this.activity = activity;
		this.card = card;
		this.cardItem = cardItem;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public void onClick(View v) {
		FundSpmTracker.trackClickDefault("a124.b1688.c3238.d4639");
		// This resets the row recorded as selected before this tap, so it has to run before
		// selectedItem is overwritten below, or the old row would never be reset.
		FundSelectCardActivity.access$8700(activity.selectedItem, false);
		Intent intent = new Intent();
		intent.putExtra("fund_selected_bankcard_id", card.cardNo);
		// The caller receives result code 4 and the fund_selected_bankcard_id extra once
		// finishActivity closes this screen.
		activity.setResult(4, intent);
		FundSelectCardActivity.access$8700(cardItem, true);
		activity.selectedItem = cardItem;
		// This logs card.cardNo, the card just picked.
		AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "-", "-", "20000032", "-", "selectCardView", "selectCardView", "selectCard", "-", "-", "-", new String[]{card.cardNo});
		// The callback is optional; when none is registered, the result intent is the only way the
		// choice is reported.
		if (FundSelectBankCardManager.getCallBack() != null) {
			FundSelectBankCardManager.getCallBack().onCardSelected(card.cardNo, card.sourceChannel);
		}
		activity.finishActivity();		
	}
}
