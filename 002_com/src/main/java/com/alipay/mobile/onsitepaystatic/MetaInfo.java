package com.alipay.mobile.onsitepaystatic;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A newly bound bank card refetches the pay channels.
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("EVENT_ADD_BANK_CARD");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new BindCardBroadCastReceiver(), filter1);

        // The transit card page's notification turns the bus code switch on.
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("NEBULANOTIFY_TRANSIT_VCARD_EVENT");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new BusCardOpenBroadcastReceiver(), filter2);

        // When the portal is idle, the onsite pay bundle is loaded, until one load has been done.
        addValve("com.alipay.mobile.PORTAL_IDLE", new OnsitePayBundleLoaderValve(), "OnsitePayBundleLoaderValve");
    }

}
