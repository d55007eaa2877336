/*
 * RPC callback that receives a calculated next execution date and shows its view text as the
 * activity's tip. It keeps the institution id, card type and day index that were selected when the
 * request was built.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutCalcDateResult;

final class AutoTransferOutCalcDateRpcCallback extends RpcCallback
{
    /**
     * Snapshot values compared with the activity's current selection when the reply arrives.
     */
    final String instId;
    final String cardType;
    final int selectedIndex;
    
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutCalcDateRpcCallback(final FundAutoTransferOutSettingActivity activity, final String instId, final String cardType, final int selectedIndex) {
        this.activity = activity;
        this.instId = instId;
        this.cardType = cardType;
        this.selectedIndex = selectedIndex;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onResult(final MicroApplication microApplication, final Object o) {
        final FundAutoTransferOutCalcDateResult fundAutoTransferOutCalcDateResult = (FundAutoTransferOutCalcDateResult)o;
        // only shows the date if the card and day are still the ones the request was made for
        if (fundAutoTransferOutCalcDateResult.success && this.activity.selectedCard != null && StringUtils.equals(this.instId, this.activity.selectedCard.instId) && StringUtils.equals(this.cardType, this.activity.selectedCard.cardType) && this.selectedIndex == this.activity.arrivingDay) {
            // For example, a request sent for day index 3 whose reply arrives after the user
            // picked index 5 fails the arrivingDay check and shows nothing; a null selectedCard
            // also shows nothing.
            this.activity.showTipText(fundAutoTransferOutCalcDateResult.nextExecuteDayView);
        }
    }
}
