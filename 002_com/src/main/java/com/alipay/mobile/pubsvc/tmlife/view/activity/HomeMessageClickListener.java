/*
 * Opens the system message list for the current public account when the home message button is
 * clicked, passing publicId as an intent extra, and then records the click.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

/**
 * @ClassName:    HomeMessageClickListener
 * @Description:  首页消息按钮点击监听器
 */

final class HomeMessageClickListener implements View.OnClickListener {

    final TMLifeHomeActivity activity;
    
    HomeMessageClickListener(TMLifeHomeActivity pactivity) {
        this.activity = pactivity;
    }
    
    @Override
    public void onClick(View paramView) {
        // The unread badge and the presenter's unread count are both cleared before navigation, so
        // the home page shows no unread state on return.
        this.activity.unReadView.setVisibility(View.GONE);
        this.activity.homePresenter.unreadSysMsgCount = 0;
        Intent localIntent = new Intent(this.activity, TMLifeSysMsgListActivity_.class);
        localIntent.putExtra("publicId", this.activity.publicId);
        this.activity.mMicroApplicationContext.startActivity(this.activity.mApp, localIntent);
        // tracker:商家主消息入口点击
        ChannelTracker.trackBelongPublicClick(this.activity, this.activity.publicId);
    }

}
