/*
 * Opens the public account list when the bottom link of the merchant dynamics page is clicked, by
 * passing a fixed action URL to JumpUtils.handleActionUrl, and then records a default tap.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

/** 
 * @ClassName: MerchantLinkClickListener
 * @Description: 底部链接点击回调监听器，打开生活号列表页面
 */

final class MerchantLinkClickListener implements View.OnClickListener {
    final TMLifeMerchantDynamicsActivity activity;
    
    MerchantLinkClickListener(TMLifeMerchantDynamicsActivity pactivity) {
        this.activity = pactivity;
    }

    public void onClick(View paramView) {
    	// The URL is a constant, so the target never depends on page state.
    	JumpUtils.handleActionUrl("alipays://platformapi/startapp?appId=20000067&CDP_H5_PARAM=publicplatform&url=https%3A%2F%2Frender.alipay.com%2Fp%2Fs%2FtmLife%2FtmList&showDomain=No&showOptionMenu=NO");
        ChannelTracker.trackTapDefault(this.activity);
    }
}
