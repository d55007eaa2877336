/*
 * Click listener for the fund card's recharge button; rapid repeat clicks are ignored. It sets the
 * card's recharge field as the URL of a More object, puts it under the "more" extra of a new
 * intent and hands that to IntentDispatcher. Then it logs the click.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.IntentDispatcher;

final class RechargeClickListener implements View.OnClickListener {
    final CardDetailView owner;
    final CardInfoResult cardResult;

    RechargeClickListener(CardDetailView owner, CardInfoResult cardResult) {
        this.owner = owner;
        this.cardResult = cardResult;
    }

    public final void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            AlipassInfo.More rechargeMore = new AlipassInfo.More();
            // CardDetailView attaches this listener only when the recharge field is non-empty.
            rechargeMore.setUrl(cardResult.rechargeField);
            Intent purchaseIntent = new Intent();
            purchaseIntent.putExtra("more", rechargeMore);
            IntentDispatcher.getInstance().dispatch(purchaseIntent);
            SpmMonitorWrap.behaviorClick(owner.getContext(), "a5.b17.c25.d30");
        }
    }
}
