/*
 * Once the auto-transfer setting is saved, posts the "fundMainDataChanged" event by name, shows
 * the result text as a toast and asks the activity to run its delayed task.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

final class SetAutoTransferSubscriber extends RpcSubscriber<CommonResult> {
    final FundAutoTransferBalanceSettingActivity activity;

    SetAutoTransferSubscriber(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(CommonResult obj) {
        CommonResult commonResult = obj;
        EventBusManager.getInstance().postByName("fundMainDataChanged");
        this.activity.toast(commonResult.resultView, 0);
        this.activity.postDelayedTask();
    }
}
