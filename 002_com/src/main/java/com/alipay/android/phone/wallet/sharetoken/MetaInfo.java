package com.alipay.android.phone.wallet.sharetoken;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A login triggers the share-token check.
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new ShareTokenCheckReceiver(), new IntentFilter("com.alipay.security.login"));
        addValve("com.alipay.mobile.framework.INITED", new ShareTokenInitTask(), "ShareTokenInitTask");
    }

}
