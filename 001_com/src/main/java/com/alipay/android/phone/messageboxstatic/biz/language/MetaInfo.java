package com.alipay.android.phone.messageboxstatic.biz.language;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A language change refreshes the friends-tab entries.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.language.CHANGE");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new LanguageChangeBroadcastReceiver(), filter);
    }

}
