/*
 * Bank card selection hooks for the auto-transfer-in setting screen. getCards calls
 * autoTransferInApplyUpdate for the activity's ruleId and turns the returned cardForFixed entries
 * into a list, while onCardChanged forwards the chosen card to the activity and logs a click.
 * getBizType and getSceneCode return fixed identifier strings.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.fund.biz.FundAutoTransferSelectBankcardBiz;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.BankCardFixedPurchaseListModel;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInRuleSetResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedPurchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class BankcardSelectListener extends FundAutoTransferSelectBankcardBiz.SelectBankcardListener {
    final FundAutoTransferInSettingActivity activity;

    BankcardSelectListener(FundAutoTransferInSettingActivity fundautotransferinsettingactivity) {
        super();
        activity = fundautotransferinsettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final List getCards() {
        Object obj = activity;
        // The proxy call returns its result directly, so getCards waits for the RPC to finish
        // before building the list.
        Object obj1 = (FundAutoTransferInManager)MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
        FundAutoTransferInOperateRuleReq fundautotransferinoperaterulereq = new FundAutoTransferInOperateRuleReq();
        fundautotransferinoperaterulereq.ruleId = ((FundAutoTransferInSettingActivity) (obj)).ruleId;
        // obj is reused: it first holds the activity, then the rule set result, then the card list
        // model, and finally the returned list.
        obj = ((FundAutoTransferInManager) (obj1)).autoTransferInApplyUpdate(fundautotransferinoperaterulereq).fundAutoTransferRuleSetResult;
        // Returns null, not an empty list, when the result, its bankCardListModel or cardForFixed
        // is missing; an empty cardForFixed gives an empty list instead.
        if (obj != null && ((FundAutoTransferInRuleSetResult) (obj)).bankCardListModel != null && ((FundAutoTransferInRuleSetResult) (obj)).bankCardListModel.cardForFixed != null) {
            obj = ((FundAutoTransferInRuleSetResult) (obj)).bankCardListModel;
            obj1 = new ArrayList();
            for (Iterator iterator = ((BankCardFixedPurchaseListModel) (obj)).cardForFixed.iterator(); iterator.hasNext();) {
                BankCardForFixedPurchase bankcardforfixedpurchase = (BankCardForFixedPurchase)iterator.next();
                // A card with no cardNo gets its bankcardId copied in, changing the returned card
                // objects in place; a card where both are null keeps a null cardNo.
                if (bankcardforfixedpurchase.cardNo == null)
                    bankcardforfixedpurchase.cardNo = bankcardforfixedpurchase.bankcardId;
                ((List) (obj1)).add(bankcardforfixedpurchase);
            }

            obj = (ArrayList)obj1;
        } else {
            obj = null;
        }
        return ((List) (obj));
    }

    @Override
    public final void onCardChanged(BaseBankCard basebankcard) {
        // access$8700 receives the activity and the chosen card; the click is tracked only after
        // it returns.
        FundAutoTransferInSettingActivity.access$8700(activity, basebankcard);
        FundSpmTracker.trackClickDefault("a124.b3591.c8299.d14609");
    }

    @Override
    public final String getBizType() {
        return "mfundAutoTransferIn";
    }

    @Override
    public final String getSceneCode() {
        return "MOBILEWEALTH_MFUND_AUTO_TRANSFERIN_SIGN_EXPRESS_CONFIG";
    }
}
