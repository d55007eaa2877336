package com.alipay.android.phone.nfd.nfdservice.ui.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.nfd.nfdservice.util.LogUtil;

/**
 * 接收广播并启动NfdService
 *
 */
public class NfdReceiver extends BroadcastReceiver {
    private int toggleCount = 0;

    // 启动NfdService
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null && intent.getAction() != null) {
                LogUtil.d("NfdReceiver", "onReceive() action:" + intent.getAction());
                if ("com.eg.android.AlipayGphone.push.action.CHECK".equalsIgnoreCase(intent.getAction())) {
                    // CHECK广播每两次只处理一次
                    toggleCount = (toggleCount + 1) % 2;
                    if (toggleCount == 0) {
                        return;
                    }
                }
                context.startService(new Intent("com.eg.android.AlipayGphone.nfd.action.NfdService").setClass(context, NfdService.class));
            }
        } catch (Exception e) {
            LogUtil.e("NfdReceiver", "startService exception", e);
        }
    }
}
