/*
 * Broadcast receiver that passes each onReceive call to AliAspectCenter as an AspectJ join point
 * plus closure. handleConfigChange reacts only to the config-change action, by asking the
 * DeviceConfigManager singleton to update its config.
 */
package com.alipay.mobile.scan.arplatform.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.scan.arplatform.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfigChangeReceiver extends BroadcastReceiver {
    private static final JoinPoint.StaticPart ON_RECEIVE_JOIN_POINT;

    static {
        Factory factory = new Factory("DeviceConfigManager.java", ConfigChangeReceiver.class);
        // Built once at class load and reused for every broadcast. The signature names the
        // receiver as a class nested in DeviceConfigManager.
        ON_RECEIVE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.mobile.scan.arplatform.config.DeviceConfigManager$ConfigChangeReceiver",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 136);
    }

    ConfigChangeReceiver() {
    }

    static final void handleConfigChange(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The action is compared case-insensitively; a null intent or any other action is
            // ignored.
            if ("com.alipay.mobile.client.CONFIG_CHANGE".equalsIgnoreCase(action)) {
                Logger.i("DeviceConfigManager", "ConfigChangeReceiver has changed");
                DeviceConfigManager.getInstance().updateConfig(true);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_JOIN_POINT, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // Closure arguments go in a fixed order: the receiver, the context, the intent, then the
        // join point.
        Object[] closureArgs = new Object[4];
        closureArgs[0] = this;
        closureArgs[1] = context;
        closureArgs[2] = intent;
        closureArgs[3] = joinPoint;
        aspectCenter.doAspect(
                new DeviceConfigManager$ConfigChangeReceiver$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
    }
}
