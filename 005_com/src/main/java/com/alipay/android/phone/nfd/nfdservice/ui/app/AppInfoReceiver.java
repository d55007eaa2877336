/*
 * Handles the app-info broadcast that NfdService registers for, passing the broadcast's apdid
 * extra to that service's apdid manager.
 */
package com.alipay.android.phone.nfd.nfdservice.ui.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

class AppInfoReceiver extends BroadcastReceiver{
    final NfdService service;

    AppInfoReceiver(NfdService nfdService) {
        this.service = nfdService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Drops any intent not addressed to this app's own package, including one with no package
        // set, since equals(null) is false.
        if (!context.getPackageName().equals(intent.getPackage())) {
            LogUtil.w(NfdService.TAG, "收到异常 ACTION_APPINFO_APDID 广播!!!");
            return;
        }
        if ("com.ali.user.mobile.info.AppInfo.ACTION".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String apdid = bundle.getString("apdid");
            // The service assigns apdidManager only near the end of its onCreate, so the value is
            // skipped while it is unset.
            if(service.apdidManager != null)
            	service.apdidManager.setApdid(apdid);
            LogUtil.d(NfdService.TAG, "onReceive AppInfo.ACTION="+apdid);
        }
       
    }

}
