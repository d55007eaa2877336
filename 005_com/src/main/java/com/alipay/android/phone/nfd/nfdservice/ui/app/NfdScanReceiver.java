/*
 * Reacts to a power-degrade broadcast by switching the wifi-scan feature off: it disables the
 * NfdReceiver component, stops NfdService, then disables the service component.
 */
package com.alipay.android.phone.nfd.nfdservice.ui.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.nfd.nfdservice.util.CommonUtils;
import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

public class NfdScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from the component changes is logged and swallowed, so the broadcast still
        // completes.
        try {
            if (intent != null && intent.getAction() != null) {
                LogUtil.d("NfdScanReceiver", "onReceive() action:" + intent.getAction());
                // The action is matched without regard to case; every other action only gets
                // logged.
                if ("com.eg.android.AlipayGphone.action.degrade.power.wifiscan".equalsIgnoreCase(intent.getAction())) {
                    CommonUtils.setComponentDisable(context, NfdReceiver.class.getName());
                    // Stopping ends the running instance first; disabling the component afterwards
                    // keeps it from being started again.
                    context.stopService(new Intent(context, NfdService.class));
                    CommonUtils.setComponentDisable(context, NfdService.class.getName());
                }
            }
        } catch (Exception e) {
            LogUtil.e("NfdScanReceiver", "setComponentDisable exception", e);
        }
    }
}
