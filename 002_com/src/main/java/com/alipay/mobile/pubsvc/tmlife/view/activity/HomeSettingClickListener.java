/*
 * Opens the settings page for the current public account when the home settings button is clicked,
 * passing publicId and source as extras. It then records the click along with a "true" or "false"
 * flag taken from homeInfo.appBelongCuser.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

/**
 * @ClassName:    HomeSettingClickListener
 * @Description:  首页设置按钮点击监听器
 */

final class HomeSettingClickListener implements View.OnClickListener {

    final TMLifeHomeActivity activity;
    
    HomeSettingClickListener(TMLifeHomeActivity pactivity) {
        this.activity = pactivity;
    }
    
    @Override
    public void onClick(View paramView) {
        String publicBelongCuser;
        Intent localIntent = new Intent(this.activity, TMLifeSettingActivity_.class);
        localIntent.putExtra("publicId", this.activity.publicId);
        localIntent.putExtra("sourceId", this.activity.source);
        // Request code 100 marks this launch, and any handling of the settings result has to match
        // it.
        this.activity.mMicroApplicationContext.startActivityForResult(this.activity.mApp, localIntent, 100);
       
        // A null homeInfo yields "false" without being dereferenced, so the click is still tracked
        // before home data loads; the flag is "true" only when isTrueValue accepts appBelongCuser.
        if (this.activity.homeInfo == null || !PpChatUtils.isTrueValue(this.activity.homeInfo.appBelongCuser)) {
            publicBelongCuser = "false";
        } else {
            publicBelongCuser = "true";
        }
        ChannelTracker.trackBelongClick(this.activity, this.activity.publicId, this.activity.source, publicBelongCuser);
    }

}
