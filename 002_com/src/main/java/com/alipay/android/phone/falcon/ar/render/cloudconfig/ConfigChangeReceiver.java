/*
 * Listens for the config-change broadcast and asks the shared ConfigManager to reload device
 * configuration on a background thread. onReceive does not run that logic itself. It builds an
 * AspectJ join point and a closure holding the receiver, context, intent and join point, then
 * hands the closure to AliAspectCenter.doAspect. The actual check is in onReceiveBody, which is
 * reached through ConfigChangeReceiverOnReceiveClosure.run.
 */
package com.alipay.android.phone.falcon.ar.render.cloudconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfigChangeReceiver extends BroadcastReceiver {

    /**
     * Static description of the onReceive join point. It is built once in the static initializer,
     * before any broadcast can arrive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ConfigManager configManager;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ConfigManager.java", ConfigChangeReceiver.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.falcon.ar.render.cloudconfig.ConfigManager$ConfigChangeReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 97);
    }

    static {
        ajc$preClinit();
    }

    ConfigChangeReceiver(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, (Object) context, (Object) intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // The order of this array must match the order in which the closure's run method unpacks
        // it.
        Object[] closureState = new Object[]{this, context, intent, joinPoint};
        aspectCenter.doAspect(new ConfigChangeReceiverOnReceiveClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    static final void onReceiveBody(ConfigChangeReceiver configChangeReceiver, Context context, Intent intent, JoinPoint joinPoint) {
        // The action is compared ignoring case. A null intent, or any other action, does nothing.
        if (intent != null && "com.alipay.mobile.client.CONFIG_CHANGE".equalsIgnoreCase(intent.getAction())) {
            LogUtil.logInfo("ConfigManager", "ConfigChangeReceiver has changed");
            // Goes through ConfigManager.getInstance() rather than the stored configManager field.
            // Passing true schedules the reload on BackgroundExecutor instead of running it on the
            // receiving thread.
            ConfigManager.getInstance().updateConfig(true);
        }
    }
}
