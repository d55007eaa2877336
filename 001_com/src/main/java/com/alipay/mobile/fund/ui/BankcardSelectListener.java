/*
 * Supplies the bank card picker of the transfer-in setting screen. getCards calls the
 * autoTransferInApplyUpdate RPC through its proxy for the activity's current ruleId and returns
 * the fixed-purchase cards from the result. It returns null when the rule set result, its card
 * list model or its card list is missing. A chosen card goes to the activity's static
 * selectBankCard, and getTitle and getDescription return fixed strings.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.fund.biz.FundAutoTransferSelectBankcardBiz.SelectBankcardListener;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.BankCardFixedPurchaseListModel;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInRuleSetResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedPurchase;

import java.util.ArrayList;
import java.util.List;

final class BankcardSelectListener extends SelectBankcardListener<BaseBankCard> {
   final FundAutoTransferInSettingActivity activity;

   BankcardSelectListener(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
      activity = fundAutoTransferInSettingActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final List<BaseBankCard> getCards() {
      // The proxy call returns its result directly, so getCards blocks the calling thread until
      // the RPC answers.
      FundAutoTransferInManager rpcProxy = (FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
      FundAutoTransferInOperateRuleReq req = new FundAutoTransferInOperateRuleReq();
      req.ruleId = activity.ruleId;
      // Only the rule set result is read from the response.
      FundAutoTransferInRuleSetResult ruleSetResult = rpcProxy.autoTransferInApplyUpdate(req).fundAutoTransferRuleSetResult;
      // Any null along this chain makes getCards return null rather than an empty list.
      if (ruleSetResult != null && ruleSetResult.bankCardListModel != null && ruleSetResult.bankCardListModel.cardForFixed != null) {
         BankCardFixedPurchaseListModel bankCardListModel = ruleSetResult.bankCardListModel;
         List cards = new ArrayList();
         // The raw list is cast to BankCardForFixedPurchase elements; cards keep the order in
         // which they were received.
         for (BankCardForFixedPurchase card : (List<BankCardForFixedPurchase>) bankCardListModel.cardForFixed) {
            // Cards without a number fall back to their bank card id.
            if (card.cardNo == null) {
               // This changes the card objects from the response in place.
               card.cardNo = card.bankcardId;
            }
            cards.add(card);
         }
         return cards;
      }
      return null;
   }

   @Override
   public final void onCardChanged(BaseBankCard card) {
      // Delegates to a static method on the activity class, passing the activity explicitly.
      FundAutoTransferInSettingActivity.selectBankCard(activity, card);
   }

   @Override
   public final String getTitle() {
      return "mfundAutoTransferIn";
   }

   @Override
   public final String getDescription() {
      return "MOBILEWEALTH_MFUND_AUTO_TRANSFERIN_SIGN_EXPRESS_CONFIG";
   }
}
