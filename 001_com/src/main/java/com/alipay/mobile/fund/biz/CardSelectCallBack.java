/*
 * Connects the card picker back to FundAutoTransferSelectBankcardBiz. It refreshes the shared card
 * list from the listener, and once a number is chosen it finds that card, stores it as the
 * selection and redraws the row.
 */
package com.alipay.mobile.fund.biz;

import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

/**
 * 
 * 卡片选择模块逻辑
 */
final class CardSelectCallBack  implements  FundSelectCardCallBack {
	final FundAutoTransferSelectBankcardBiz biz;
	CardSelectCallBack(FundAutoTransferSelectBankcardBiz  biz){
		this.biz=biz;
	}
	
	@Override
	public final  <T extends BaseBankCard> List<T> getCards() {
		List<? extends BaseBankCard> cards = biz.listener.getCards();
		// A null list from the listener keeps the earlier cards in the Biz.
		if (cards!=null) {
			biz.cards=cards;
		}
		return  (List<T>) cards;
	}
	
	@Override
	public final void onCardSelected(String cardNum, String sourceChannel) {
		BaseBankCard  card=null;
		// Cards are matched by number only. If no card matches, the selection becomes null and the
		// row is cleared.
		for (BaseBankCard bankCard : biz.cards) {
			if (bankCard!=null && bankCard.cardNo.equals(cardNum)) {
				card=bankCard;
				break;
			}
		}
		biz.selectedCard = card;
		biz.bindCard(biz.selectedCard);
	}

	
}
