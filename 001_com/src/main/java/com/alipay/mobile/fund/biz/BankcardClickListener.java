/*
 * Opens the card picker when the bank-card row is tapped, handing it the Biz's cards, callback,
 * scene, title and description, plus the number and channel of the card already selected.
 */
package com.alipay.mobile.fund.biz;

import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;

/**
 * 卡片选择的响应
 */
final class BankcardClickListener implements View.OnClickListener{
	final FundAutoTransferSelectBankcardBiz biz;
	BankcardClickListener(FundAutoTransferSelectBankcardBiz  biz){
		this.biz=biz;
	}
	@Override
	public final void onClick(View v) {
		// With no selection the picker gets an empty number and a null channel.
		String cardNum="";
		String sourceChannel=null;
		if (biz.selectedCard!=null) {
			cardNum = biz.selectedCard.cardNo;
			sourceChannel = biz.selectedCard.sourceChannel;
		}
		// A null or empty list makes the tap do nothing.
		if(biz.cards != null && !biz.cards.isEmpty()){
			biz.manager.startSelectCard(AlipayApplication.getInstance().getApplicationContext(), biz.cards, "3", biz.callBack, cardNum, sourceChannel, biz.bizScene, biz.listener.getTitle(), biz.listener.getDescription());
		}
	}
}
