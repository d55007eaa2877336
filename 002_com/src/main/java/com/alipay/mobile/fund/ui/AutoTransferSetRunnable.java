/*
 * RPC task that builds a FundAutoTransferInSetReq from the balance setting activity's current
 * input and sends it through the activity's transferInManager, returning the manager's result to
 * the RPC framework.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInSetReq;

final class AutoTransferSetRunnable
    implements RpcRunnable {
    /**
     * Copied into the request unchanged on each execute call.
     */
    final String status;

    final FundAutoTransferBalanceSettingActivity activity;

    AutoTransferSetRunnable(FundAutoTransferBalanceSettingActivity fundautotransferbalancesettingactivity, String s) {
        super();
        activity = fundautotransferbalancesettingactivity;
        status = s;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final Object execute(Object aobj[]) {
        FundAutoTransferInSetReq fundautotransferinsetreq = new FundAutoTransferInSetReq();
        String s;
        // When the activity has no leftAmountInput, leftAmount stays unset in the request.
        if (activity.leftAmountInput != null) {
            // Blank input, such as only spaces, is sent as "0.00" rather than as empty text.
            if (StringUtils.isNotBlank(activity.leftAmountInput.getInputedText()))
                s = activity.leftAmountInput.getInputedText();
            else
                s = "0.00";
            fundautotransferinsetreq.leftAmount = s;
        }
        fundautotransferinsetreq.status = status;
        // fundCode is always sent as null from this task.
        fundautotransferinsetreq.fundCode = null;
        return activity.transferInManager.fundAutoTransferInSet(fundautotransferinsetreq);
    }
}
