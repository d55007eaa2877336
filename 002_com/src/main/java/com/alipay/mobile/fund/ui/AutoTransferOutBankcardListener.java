/*
 * Supplies the transfer-out card picker with its business type, scene code and card list, and
 * reacts when the user picks another card. getCards calls autoTransferOutApplyUpdate on the RPC
 * proxy for the activity's current ruleId, gets the result straight back from that call, and
 * copies the returned fixed-redeem cards into a new list. onCardChanged hands the chosen card to
 * the setting activity through access$8700 and then tracks the click.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.fund.biz.FundAutoTransferSelectBankcardBiz;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedRedeem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AutoTransferOutBankcardListener extends FundAutoTransferSelectBankcardBiz.SelectBankcardListener
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutBankcardListener(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final String getBizType() {
        return "mfundAutoTransferOut";
    }

    @Override
    public final List getCards() {
        // The proxy comes from MicroServiceUtil; the request carries only the activity's ruleId,
        // read at the moment getCards runs.
        final FundAutoTransferOutManager fundAutoTransferOutManager = (FundAutoTransferOutManager)MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
        final FundAutoTransferOutOperateRuleReq fundAutoTransferOutOperateRuleReq = new FundAutoTransferOutOperateRuleReq();
        fundAutoTransferOutOperateRuleReq.ruleId = this.activity.ruleId;
        final FundAutoTransferOutApplyResult autoTransferOutApplyUpdate = fundAutoTransferOutManager.autoTransferOutApplyUpdate(fundAutoTransferOutOperateRuleReq);
        // Stays null when the response, its rule-set result, its card list model or its
        // cardForFixed list is missing; an empty cardForFixed list gives an empty, non-null list
        // instead.
        ArrayList<BankCardForFixedRedeem> list = null;
        if (autoTransferOutApplyUpdate != null && autoTransferOutApplyUpdate.fundAutoTransferRuleSetResult != null && autoTransferOutApplyUpdate.fundAutoTransferRuleSetResult.bankCardListModel != null) {
            list = null;
            if (autoTransferOutApplyUpdate.fundAutoTransferRuleSetResult.bankCardListModel.cardForFixed != null) {
                final List<BankCardForFixedRedeem> cardForFixed = (List<BankCardForFixedRedeem>)autoTransferOutApplyUpdate.fundAutoTransferRuleSetResult.bankCardListModel.cardForFixed;
                list = new ArrayList<BankCardForFixedRedeem>();
                final Iterator<BankCardForFixedRedeem> iterator = cardForFixed.iterator();
                while (iterator.hasNext()) {
                    final BankCardForFixedRedeem bankCardForFixedRedeem = iterator.next();
                    // falls back to the bank card id when no card number is given
                    if (bankCardForFixedRedeem.cardNo == null) {
                        // Changes the card object from the response in place, so the returned list
                        // and the response share the same card objects; for example a card with
                        // cardNo null and bankcardId "X" ends up with cardNo "X".
                        bankCardForFixedRedeem.cardNo = bankCardForFixedRedeem.bankcardId;
                    }
                    list.add(bankCardForFixedRedeem);
                }
            }
        }
        return list;
    }

    @Override
    public final String getSceneCode() {
        return "MOBILEWEALTH_MFUND_AUTO_TRANSFEROUT_SIGN_EXPRESS_CONFIG";
    }

    @Override
    public final void onCardChanged(final BaseBankCard baseBankCard) {
        // The chosen card is passed to the activity first; the click is tracked only afterwards.
        FundAutoTransferOutSettingActivity.access$8700(this.activity, baseBankCard);
        FundSpmTracker.trackClickDefault("a124.b3593.c8304.d14619");
    }
}
