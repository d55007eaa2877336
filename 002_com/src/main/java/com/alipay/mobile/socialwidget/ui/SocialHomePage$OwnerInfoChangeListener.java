package com.alipay.mobile.socialwidget.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.personalbase.log.SocialLogger;

public class SocialHomePage$OwnerInfoChangeListener extends BroadcastReceiver {
    final SocialHomePage owner;

    public SocialHomePage$OwnerInfoChangeListener(final SocialHomePage page) {
        super();
        this.owner = page;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent != null) {
            SocialLogger.info(owner.logTag, "朋友页收到登陆用户头像昵称变化");
            if (owner.sdkLoaded) {
                owner.getIoExecutor().execute(new OwnerInfoUpdateTask(this));
            }
        }
    }
}
