/*
 * Subscriber for a setting change request whose success handler broadcasts a data change on the
 * event bus, shows the CommonResult's resultView as a toast on the activity, and schedules the
 * activity's delayed task.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

final class SettingChangeSubscriber extends RpcSubscriber {
    final FundAutoTransferBalanceSettingActivity activity;

    SettingChangeSubscriber(FundAutoTransferBalanceSettingActivity fundautotransferbalancesettingactivity, ActivityResponsable activityresponsable) {
        super(activityresponsable);
        activity = fundautotransferbalancesettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(Object obj) {
        // Unlike the other subscribers here, this onSuccess does not call super.onSuccess, so
        // RpcSubscriber's own success handling is skipped.
        obj = (CommonResult)obj;
        // Subscribers of "fundMainDataChanged" are notified before the toast and before
        // postDelayedTask runs.
        EventBusManager.getInstance().postByName("fundMainDataChanged");
        FundCommonUtil.showToast(activity, ((CommonResult) (obj)).resultView);
        activity.postDelayedTask();
    }
}
