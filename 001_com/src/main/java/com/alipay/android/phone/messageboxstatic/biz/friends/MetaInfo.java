package com.alipay.android.phone.messageboxstatic.biz.friends;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.android.phone.messageboxstatic.api.FriendstabAccessService;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A deleted friends-tab item clears its messages.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.socialsdk.recentdelete");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new FriendItemDeleteBroadcastReceiver(), filter);

        addLazyService(FriendstabAccessService.class, FriendstabAccessServiceImpl.class);
    }
}
