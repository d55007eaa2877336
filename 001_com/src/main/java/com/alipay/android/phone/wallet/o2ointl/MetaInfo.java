package com.alipay.android.phone.wallet.o2ointl;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A voucher published from an H5 page is added to the favorites.
        IntentFilter filter = new IntentFilter();
        for (String action : O2oIntlBroadcastReceiver.MSG_CODE) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new O2oIntlBroadcastReceiver(), filter);
    }

}
