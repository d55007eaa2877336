package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;

final class AccountSetResultCallback implements ResponseCallback {
    final LifeSettingActivity activity;

    AccountSetResultCallback(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onSuccess(Object obj) {
        this.activity.handleAccountSetResult((LifeAccountSetResult) obj);
    }

    /**
     * Failure takes the same path as success, so handleAccountSetResult receives failed result
     * objects too.
     */
    public final void onFail(Object obj) {
        this.activity.handleAccountSetResult((LifeAccountSetResult) obj);
    }
}
