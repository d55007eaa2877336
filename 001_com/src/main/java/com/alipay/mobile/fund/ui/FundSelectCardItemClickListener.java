/*
 * Handles a tap on one bank card row. It moves the selection arrow to that row and sets the card
 * number as the activity result. It then logs the click, tells any registered selection callback
 * and finishes the activity after a delay. Each instance is bound to one card and its row view
 * when it is built.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.commonui.widget.APBankCardListItemView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;

final class FundSelectCardItemClickListener implements View.OnClickListener {
    final FundSelectCardActivity activity;
    final BaseBankCard card;
    final APBankCardListItemView cardView;

    FundSelectCardItemClickListener(FundSelectCardActivity fundSelectCardActivity, BaseBankCard baseBankCard, APBankCardListItemView aPBankCardListItemView) {
        this.activity = fundSelectCardActivity;
        this.card = baseBankCard;
        this.cardView = aPBankCardListItemView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // The old row's arrow is cleared before selectedCardView is replaced, so only one row
        // shows the arrow at a time.
        FundSelectCardActivity.setTableArrowVisible(this.activity.selectedCardView, false);
        Intent intent = new Intent();
        intent.putExtra("fund_selected_bankcard_id", this.card.cardNo);
        // The caller gets result code 4, with the card number under fund_selected_bankcard_id.
        this.activity.setResult(4, intent);
        FundSelectCardActivity.setTableArrowVisible(this.cardView, true);
        this.activity.selectedCardView = this.cardView;
        String cardNo = this.card.cardNo;
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "-", "-", "20000032", "-", "selectCardView", "selectCardView", "selectCard", "-", "-", "-", new String[]{cardNo});
        // The callback comes from a static manager and may be null; in that case only the activity
        // result carries the choice.
        FundSelectCardCallBack selectCardCallBack = FundSelectBankCardManager.getCallBack();
        if (selectCardCallBack != null) {
            // Passes both the card number and its sourceChannel, not just the number.
            selectCardCallBack.onCardSelected(this.card.cardNo, this.card.sourceChannel);
        }
        // Runs last, after the result and callback are set, so the choice is delivered before the
        // screen closes.
        this.activity.finishDelayed();
    }
}
