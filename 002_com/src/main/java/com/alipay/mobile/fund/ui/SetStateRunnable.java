package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;

/**
 * RPC task that asks the activity's setManagerPB for the current setting state. The
 * arguments passed to execute are never read.
 */
final class SetStateRunnable
    implements RpcRunnable {
    final FundAutoTransferBalanceSettingActivity activity;

    SetStateRunnable(FundAutoTransferBalanceSettingActivity fundautotransferbalancesettingactivity) {
        super();
        activity = fundautotransferbalancesettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final Object execute(Object aobj[]) {
        return activity.setManagerPB.queryFundAutoTransferInSet();
    }
}
