/*
 * Holds the card list, the selected card and the scene for one bank-card table row, and draws the
 * selection into that row. The constructor sets a click listener that opens the picker. The picker
 * reports back through callBack, which writes cards and selectedCard here and calls bindCard. Taps
 * do nothing until setCards or getCards has put a non-empty list in cards. Every bindCard call
 * ends by passing the new card, even null, to the listener.
 */
package com.alipay.mobile.fund.biz;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.BankCardUtil;
import com.alipay.mobile.fund.util.ImageLoadWrapper;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

import java.util.List;

/**
 * Biz类
 * 处理卡片选择
 */
public class FundAutoTransferSelectBankcardBiz {
	//如果没绑定，则是null
	List<? extends BaseBankCard> cards = null;
	/**
	 * Supplies the cards, title and description, and receives every selection change.
	 */
	final SelectBankcardListener<? extends BaseBankCard> listener;
    private final APMultiTextTableView tableView;
	final FundSelectBankCardManager manager;
	/**
	 * Handed to the picker, so picker results land in this object's fields.
	 */
	final FundSelectCardCallBack callBack = new CardSelectCallBack(this);
	BaseBankCard  selectedCard;
	String  bizScene;
	
	
	public FundAutoTransferSelectBankcardBiz(APMultiTextTableView  tableView, FundSelectBankCardManager  manager,
			SelectBankcardListener<? extends BaseBankCard> listener) {
		super();
		this.listener = listener;
		this.tableView = tableView;
		this.manager = manager;
		this.tableView.setOnClickListener(new BankcardClickListener(this));
	}

	public final void setCards(List<? extends BaseBankCard> cards, String bizScene,  int selectedIndex) {
		this.cards = cards;
		this.bizScene = bizScene;
		this.selectedCard=null;
		// An index out of range falls back to 0: with three cards, an index of 5 or -1 selects
		// cards.get(0). A null or empty list leaves selectedCard null, so the row is cleared.
		if (selectedIndex<0 || cards==null || selectedIndex>=cards.size()) {
			selectedIndex=0;
		}
		if (this.selectedCard==null  &&  cards!=null && !cards.isEmpty()) {
			this.selectedCard=cards.get(selectedIndex);
		}
		bindCard(selectedCard);
	}
	/**
	 * A card fills in its institution name, logo and last-four text and shows the arrow. Null
	 * blanks both texts and both images and hides the arrow.
	 */
	public final void bindCard(BaseBankCard bankCard){
		if(bankCard!=null){
			String logoUrl = bankCard.instLogUrl;
			tableView.setArrowImageVisibility(View.VISIBLE);
			tableView.setLeftText(bankCard.instName);
			String cardPrefixStr = ResourcesUtil.getString(R.string.fund_bank_card_last).toString();
			// The logo falls back to bank_default and is sized to the row's measured height, which
			// is 0 if the row has not been measured yet.
			ImageLoadWrapper.loadImage(bankCard.instLogUrl, tableView, com.alipay.mobile.ui.R.drawable.bank_default, tableView.getMeasuredHeight(),tableView.getMeasuredHeight());
			// When the channel check passes, the quick type label follows after four spaces, e.g.
			// prefix + "1234" + "    " + label.
			if(BankCardUtil.containsOne(bankCard.sourceChannel)){
				String cardTypeStr = ResourcesUtil.getString(R.string.fund_transfer_out_card_type_quick).toString();
				tableView.setLeftText2(cardPrefixStr+bankCard.cardNoLast4+"    "+cardTypeStr);
			}else{
				tableView.setLeftText2(cardPrefixStr+bankCard.cardNoLast4);
			}
		}else{
			tableView.setLeftImage((Bitmap)null);
			tableView.setRightImage(null);
			tableView.setArrowImageVisibility(View.GONE);
			tableView.setLeftText("");
			tableView.setLeftText2("");
		}
		listener.onCardChanged(bankCard);
	}

	/**
	 * Implemented by the owner of the row. getCards is called again each time the picker asks for
	 * data.
	 */
	public static abstract class  SelectBankcardListener<T extends BaseBankCard>{
		public abstract List<T> getCards();
		public abstract void onCardChanged(BaseBankCard card);
		public abstract String getTitle();
		public abstract String getDescription();
	}
}
