/*
 * Opens an external service when its view is tapped. It passes externServiceActionUrl from the
 * ExternServiceInfo captured at construction to JumpUtils.handleActionUrl, reading the field at
 * click time rather than when the listener is built.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.publiccore.client.model.ExternServiceInfo;

final class ExternServiceClickListener implements View.OnClickListener {
    final ExternServiceInfo externServiceInfo;
    final LifeSettingActivity activity;

    ExternServiceClickListener(LifeSettingActivity lifeSettingActivity, ExternServiceInfo externServiceInfo) {
        this.activity = lifeSettingActivity;
        this.externServiceInfo = externServiceInfo;
    }

    public final void onClick(View v) {
        JumpUtils.handleActionUrl(this.externServiceInfo.externServiceActionUrl);
    }
}
