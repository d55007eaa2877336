package com.alipay.android.phone.wallet.inwallet;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Seed set-up, login, logout, config and switch changes refresh the standalone pay data.
        IntentFilter filter = new IntentFilter();
        filter.addAction("seed_init_complete");
        filter.addAction("com.alipay.security.login");
        filter.addAction("com.alipay.security.logout");
        filter.addAction("com.alipay.mobile.client.CONFIG_CHANGE");
        filter.addAction("com.alipay.android.OSP_SWITCH_UPDATE");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new StandaloneBroadcastReceiver(), filter);
    }

}
