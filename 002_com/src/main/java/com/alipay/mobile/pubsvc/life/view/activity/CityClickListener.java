/*
 * On click, this activity is first set as the host of H5LifeCityPlugin. Then the xianyuUrl from
 * homeResult.publicLifeInfo is opened through JumpUtils.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.pubsvc.life.view.webview.H5LifeCityPlugin;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

final class CityClickListener implements android.view.View.OnClickListener {

    final LifeHomeActivity activity;

    CityClickListener(LifeHomeActivity lifehomeactivity) {
        activity = lifehomeactivity;
        
    }

    public final void onClick(View view) {
        H5LifeCityPlugin.setHostActivity(activity);
        JumpUtils.handleActionUrl(activity.homeResult.publicLifeInfo.xianyuUrl);
    }
}
