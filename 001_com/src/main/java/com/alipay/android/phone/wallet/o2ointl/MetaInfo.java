package com.alipay.android.phone.wallet.o2ointl;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A voucher published from an H5 page is added to the favorites.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.H5.PUBLISH_VOUCHER_SUCCESS");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new O2oIntlBroadcastReceiver(), filter);
    }

}
