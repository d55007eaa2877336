/*
 * Opens the bank-card picker for the transfer-to-card screen. It returns early until the fragment
 * has a card list, then logs the click. It creates the fragment's FundSelectBankCardManager on
 * first use and keeps it on the fragment. Last, it passes the card list, the fragment's callback,
 * the current card number, the source channel, signExpressBanks and fixed scene strings to
 * startSelectCard.
 */
package com.alipay.mobile.fund.ui;

import android.app.Application;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;

import java.util.List;

final class SelectCardClickListener implements View.OnClickListener {
    final FundTransferOutToCardFragment fragment;

    SelectCardClickListener(FundTransferOutToCardFragment fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        // Without a loaded card list there is nothing to pick, so the click is ignored and not
        // even logged.
        if (fragment.bankCards == null) {
            return;
        }
        String cardNo = null;
        // With no card selected yet, cardNo becomes an empty string, while sourceChannel below
        // becomes null.
        if (fragment.selectedBankCard == null) {
            cardNo = "";
        } else {
            cardNo = fragment.selectedBankCard.cardNo;
        }
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "selectCardView", "balanceBaoSellToCard", "seeCard");
        // Created once and stored on the fragment so that later clicks reuse the same manager.
        if (fragment.bankCardManager == null) {
            fragment.bankCardManager = new FundSelectBankCardManager(null);
        }
        FundSelectBankCardManager bankCardManager = fragment.bankCardManager;
        Application application = AlipayApplication.getInstance().getApplicationContext();
        List list = fragment.bankCards;
        FundSelectCardCallBack callBack = fragment.cardCallBack;
        String sourceChannel;
        if (fragment.selectedBankCard == null) {
            sourceChannel = null;
        } else {
            sourceChannel = fragment.selectedBankCard.sourceChannel;
        }
        bankCardManager.startSelectCard(application, list, "3", callBack, cardNo, sourceChannel, fragment.signExpressBanks, "mfundTrandferOutToCard", "MOBILEWEALTH_MFUND_TRANSFEROUTTOCARD_SIGN_EXPRESS_CONFIG");
    }
}
