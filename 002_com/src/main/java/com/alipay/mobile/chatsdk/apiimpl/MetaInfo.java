package com.alipay.mobile.chatsdk.apiimpl;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.chatsdk.broadcastrecv.LogoutInBroadcastReceiver;
import com.alipay.mobile.chatsdk.broadcastrecv.MsgDetailBroadcastReceiver;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Declares the chat SDK service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config names this package, so the framework registers it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(ChatSdkService.class, ChatSdkServiceImpl.class);
        // Logout, start of login and login are handed to the broadcast handler service.
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("com.alipay.security.logout");
        loginFilter.addAction("com.alipay.security.startlogin");
        loginFilter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new LogoutInBroadcastReceiver(), loginFilter);
        // The H5 message detail page reports follow, praise and counts back to the life app.
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new MsgDetailBroadcastReceiver(),
                        new IntentFilter(MsgDetailBroadcastReceiver.INTENT_ACTION));
    }
}
