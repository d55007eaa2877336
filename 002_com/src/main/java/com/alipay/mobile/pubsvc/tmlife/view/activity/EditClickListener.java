/*
 * Opens the account's edit page. onClick puts publicId into a fixed startapp link as its appId
 * query value and hands the link to JumpUtils. It then logs a share-press event for the same
 * publicId.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

final class EditClickListener implements View.OnClickListener {
    final TMLifeSettingActivity activity ;
    EditClickListener(TMLifeSettingActivity tMLifeSettingActivity) {
        this.activity = tMLifeSettingActivity;
    }

    public final void onClick(View arg0) {
        String jumpUrl = this.activity.publicId;
        // With an empty publicId no link is built from it, and JumpUtils receives null instead.
        if(TextUtils.isEmpty(jumpUrl)) {
            jumpUrl = null;
        } else {
            jumpUrl = "alipays://platformapi/startapp?appId=20000067&CDP_H5_PARAM=publicplatform&url=https%3A%2F%2Frender.example%2Fp%2Fs%2FtmLife%2Fsetting%23%2Fmain%2Fedit%3FappId%3D" + jumpUrl  + "&showDomain=No&showOptionMenu=NO";
        }
        JumpUtils.handleActionUrl(jumpUrl);
        ChannelTracker.logPublicSharePress(this.activity.publicId);
    }
}
