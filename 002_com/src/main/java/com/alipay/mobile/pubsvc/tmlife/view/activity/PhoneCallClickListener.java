/*
 * Starts a phone call for a business listed on the settings screen. The business info captured at
 * construction supplies contactTel, and ActionType.showPhoneCall handles the call using the
 * activity as context.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsBusinessInfo;

final class PhoneCallClickListener implements View.OnClickListener {
    final TmLifeQuerySettingsBusinessInfo info ;
    final TMLifeSettingActivity activity;
    PhoneCallClickListener(TMLifeSettingActivity tMLifeSettingActivity ,
                                   TmLifeQuerySettingsBusinessInfo tmLifeQuerySettingsBusinessInfo) {
        this.activity = tMLifeSettingActivity;
        this.info = tmLifeQuerySettingsBusinessInfo;
    }

    public final void onClick(View v) {
        ActionType.showPhoneCall(this.activity, this.info.contactTel);
    }
}
