package com.alipay.android.phone.wallet.o2ointl;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // The overseas app, under the id that O2oIntlApp.appId holds.
        ApplicationDescription o2oIntlApp = new ApplicationDescription();
        o2oIntlApp.setName("O2oIntlApp");
        o2oIntlApp.setClassName(O2oIntlApp.class.getName());
        o2oIntlApp.setAppId(O2oIntlApp.appId);
        addApplication(o2oIntlApp);

        // A voucher published from an H5 page is added to the favorites.
        IntentFilter filter = new IntentFilter();
        for (String action : O2oIntlBroadcastReceiver.MSG_CODE) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new O2oIntlBroadcastReceiver(), filter);
    }

}
