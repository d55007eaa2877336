/*
 * Supplies the bank card picker for the auto transfer-out setting. It loads the rule's selectable
 * cards with an RPC, reports the chosen card back to the activity, and returns fixed title and
 * description keys.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.fund.biz.FundAutoTransferSelectBankcardBiz;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedRedeem;

import java.util.ArrayList;
import java.util.List;

final class BankcardSelectorListener extends FundAutoTransferSelectBankcardBiz.SelectBankcardListener<BaseBankCard> {
	private final FundAutoTransferOutSettingActivity activity;
	
	BankcardSelectorListener(FundAutoTransferOutSettingActivity activity) {
		this.activity = activity;
	}
	
	// 生成银行卡列表
    @Override
    public final List<BaseBankCard> getCards() {
    	
    	FundAutoTransferOutManager transferManager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
    	FundAutoTransferOutOperateRuleReq req = new FundAutoTransferOutOperateRuleReq();
    	// The request carries only the activity's ruleId, and the cards are read from the
    	// update-apply response for that rule.
    	req.ruleId = activity.ruleId;
		FundAutoTransferOutApplyResult result = transferManager.autoTransferOutApplyUpdate(req);
		// Returns null, not an empty list, when the response or its rule-set result is missing. It
		// also returns null at the end when there is no card list, while an empty cardForFixed
		// gives an empty list.
		if (result == null || result.fundAutoTransferRuleSetResult == null) {
			return null;
		}
    	
        if (result.fundAutoTransferRuleSetResult.bankCardListModel != null
        	&& result.fundAutoTransferRuleSetResult.bankCardListModel.cardForFixed != null) {

        	List<BaseBankCard> list = new ArrayList<BaseBankCard>();
            // This cast is unchecked, so any element that is not a BankCardForFixedRedeem throws
            // ClassCastException in the loop.
            for (BankCardForFixedRedeem card : (List<BankCardForFixedRedeem>) result.fundAutoTransferRuleSetResult.bankCardListModel.cardForFixed) {
            	// Falls back to bankcardId for the card number and changes the response object in
            	// place. For example, a card with cardNo null and bankcardId X ends up with cardNo
            	// X.
            	if (card.cardNo == null) {
                    card.cardNo = card.bankcardId;
                }
            	list.add(card);
            }
            
            return list;
        }
        
        return null;
    }

    @Override
    public final void onCardChanged(BaseBankCard selectedCard) {
        activity.onCardSelected(selectedCard);
    }

    @Override
    public final String getTitle() {
        return "mfundAutoTransferOut";
    }

    @Override
    public final String getDescription() {
        return "MOBILEWEALTH_MFUND_AUTO_TRANSFEROUT_SIGN_EXPRESS_CONFIG";
    }
}
