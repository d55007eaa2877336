package com.alipay.mobile.cube;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Declares no services; its constructor registers the cube receiver for local broadcasts.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        // A config change reloads the cube strategy; a leave hint may schedule an upload.
        IntentFilter cubeFilter = new IntentFilter();
        cubeFilter.addAction("com.alipay.mobile.client.CONFIG_CHANGE");
        cubeFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new CubeReceiver(), cubeFilter);
    }
}
