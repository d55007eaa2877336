/*
 * Relays the response of an account-settings request to LifeSettingActivity. Either outcome casts
 * the response to LifeAccountSetResult and passes it, with the activity held since construction,
 * to the static refreshAccountSet.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.publicsvc.ppchat.proguard.rpc2.ResponseCallback;
import com.alipay.publiccore.client.life.result.LifeAccountSetResult;

final class AccountSetResultCallback implements ResponseCallback {
    final LifeSettingActivity activity;

    AccountSetResultCallback(LifeSettingActivity lifeSettingActivity) {
        this.activity = lifeSettingActivity;
    }

    public final void onSuccess(Object obj) {
        // The cast expects this callback to be attached only to requests that answer with
        // LifeAccountSetResult.
        LifeSettingActivity.refreshAccountSet(this.activity, (LifeAccountSetResult) obj);
    }

    /**
     * Failure takes the same path as success, so refreshAccountSet receives failed result
     * objects too.
     */
    public final void onFail(Object obj) {
        LifeSettingActivity.refreshAccountSet(this.activity, (LifeAccountSetResult) obj);
    }
}
