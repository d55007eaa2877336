/*
 * On any non-null broadcast, enables the extra SDK and asks SocialSdkLoadService to load with a
 * null callback. SocialHomePage registers this receiver only on devices that the load service
 * reports as poor.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;

public class SocialHomePage$LoadGroupListListener extends BroadcastReceiver {
    final SocialHomePage owner;

    public SocialHomePage$LoadGroupListListener(final SocialHomePage page) {
        super();
        this.owner = page;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null) {
            SocialLogger.info(owner.logTag, "收到全局搜索广播, 开始加载sdk");
            SocialSdkLoadService.getService().enableExtraSdk();
            SocialSdkLoadService.getService().loadSdk(false, true, null);
        }
    }
}
