/*
 * Handles a click on a first-level home menu item: it builds an ActionCallback with the page's
 * publicId and app name, dispatches the item's action type and parameters through
 * ActionType.handleAction, then records the click.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.tmlife.pb.TmLifeBaseMenuInfo;

/**
 * @ClassName:    HomeMenuClickListener
 * @Description:  首页一级菜单项点击监听器
 */

final class HomeMenuClickListener implements View.OnClickListener {

    final TmLifeBaseMenuInfo info;

    final TMLifeHomeActivity activity;
    
    HomeMenuClickListener(TMLifeHomeActivity pactivity, TmLifeBaseMenuInfo pinfo) {
        this.activity = pactivity;
        this.info = pinfo;
    }

    @Override
    public void onClick(View paramView) {
      
        ActionCallback callback = new ActionCallback();
        callback.publicId = this.activity.publicId;
        callback.appName = this.activity.homeInfo.appInfo.appName;
        String actionParams = this.info.actionParam;
        // In a test environment only the first "url=https" in the parameters is changed to
        // "url=http"; any later occurrence stays as it is, and outside tests the parameters pass
        // through unchanged.
        if (PubSvcUtil.isTestEnvironment(activity)) {
            actionParams = this.info.actionParam.replaceFirst("url=https", "url=http");
        }
        
        ActionType.handleAction(activity, callback, this.info.actionType, actionParams, null, null, null);
        // Tracking records the original actionParam, not the test-rewritten copy.
        ChannelTracker.trackMenuClick(this.activity, this.activity.publicId, this.info.name, this.info.actionType, this.info.actionParam);
    }

}
