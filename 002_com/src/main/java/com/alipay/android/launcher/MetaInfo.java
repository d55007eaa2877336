package com.alipay.android.launcher;

import android.content.Intent;
import android.content.IntentFilter;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // The highest priority puts this receiver ahead of other ordered receivers of this action.
        // The application context keeps it independent of any activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.setPriority(Integer.MAX_VALUE);
        LauncherApplicationAgent.getInstance().getApplicationContext()
                .registerReceiver(new HomeButtonBroadcastReceiver(), filter);
    }

}
