/*
 * Handles the settings screen's pin switch. Turning it on asks the public platform service to top
 * the life account for the current user, and turning it off asks it to untop the account. If the
 * call fails or the service is missing, the switch is set back to its previous state.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.widget.CompoundButton;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final TMLifeSettingActivity activity;

    SettingSwitchListener(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    public final void onCheckedChanged(CompoundButton arg0, boolean isCurrentStatus) {
        boolean result = false;
        PublicPlatformService publicPlatformService;
        if (isCurrentStatus) {
            String str = this.activity.publicId;
            publicPlatformService =  AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName()) ;
            // result stays false when the service cannot be found, which is treated the same as a
            // refused call.
            result = (publicPlatformService != null && publicPlatformService.topTMLifeApp(str, PubSvcUtil.getCurrentUserId())) ? true : false;
        } else {
            String str2 = this.activity.publicId;
            publicPlatformService =  AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName()) ;
            result = (publicPlatformService != null && publicPlatformService.unTopTMLifeApp(str2, PubSvcUtil.getCurrentUserId())) ? true : false;
        }
        if (!result) {
            // The listener is removed before the switch is restored, so setSwitchStatus cannot
            // call back here and send the opposite request; it is added again afterwards. Example:
            // the user turns the switch on, topTMLifeApp returns false, and the switch quietly
            // goes back to off.
            this.activity.topSwitch.setOnSwitchListener((CompoundButton.OnCheckedChangeListener) null);
            AUSwitchListItem aUSwitchListItem = this.activity.topSwitch;
            boolean z = !isCurrentStatus;
            aUSwitchListItem.setSwitchStatus(z);
            this.activity.topSwitch.setOnSwitchListener(this);
        }
    }
}
