/*
 * Opens a life account's organisation info page on tap. It passes orgInfoUrl from the
 * LifeAccountSetInfo captured at construction to JumpUtils.handleActionUrl, reading the field at
 * click time.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.publiccore.client.model.LifeAccountSetInfo;

final class OrgInfoUrlClickListener implements View.OnClickListener {
    final LifeAccountSetInfo accountSetInfo;
    final LifeSettingActivity activity;

    OrgInfoUrlClickListener(LifeSettingActivity lifeSettingActivity, LifeAccountSetInfo lifeAccountSetInfo) {
        this.activity = lifeSettingActivity;
        this.accountSetInfo = lifeAccountSetInfo;
    }

    public final void onClick(View v) {
        JumpUtils.handleActionUrl(this.accountSetInfo.orgInfoUrl);
    }
}
