/*
 * Listens for broadcasts for the setting activity and, when the H5 side reports modified settings,
 * asks the activity's presenter to request and show the settings again. onReceive does not handle
 * the intent itself. It builds an AspectJ join point from a static part made once in the static
 * block, then packs receiver, context, intent and join point into an array. It wraps that array in
 * a ReceiveAroundClosure and hands it to AliAspectCenter, whose run calls handleSettingsChanged.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TMLifeSettingReceiver extends BroadcastReceiver {
    /**
     * Built once per class load, then reused for every join point made in onReceive.
     */
    private static final JoinPoint.StaticPart RECEIVE_STATIC_PART;

    final TMLifeSettingActivity activity;

    static {
        Factory factory = new Factory("TMLifeSettingActivity.java", TMLifeSettingReceiver.class);
        RECEIVE_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                        "com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeSettingActivity$1",
                        "android.content.Context:android.content.Intent", "context:intent", "", "void"), 189);
    }

    TMLifeSettingReceiver(TMLifeSettingActivity context) {
        this.activity = context;
    }

    /**
     * Every action is logged, but only the settings-modified action triggers a reload. The second
     * argument is true only when an earlier response exists and reported success.
     */
    static final void handleSettingsChanged(TMLifeSettingReceiver receiver, Intent intent) {
        LogCatUtil.debug("PP_TMLifeSettingActivity", "broadcastReceiver: intent.getAction()=" + intent.getAction());
        if (StringUtils.equals(intent.getAction(), "NEBULANOTIFY_h5DidModifyTMLifeSettings")) {
            receiver.activity.settingPresenter.requestAndShowSettingInfo(receiver.activity.publicId,
                    receiver.activity.settingsResponse != null && receiver.activity.settingsResponse.success);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The actual handling runs through the aspect center, which invokes handleSettingsChanged via the closure
        JoinPoint joinPoint = Factory.makeJP(RECEIVE_STATIC_PART, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // The order matters: the closure reads the receiver from index 0 and the intent from index
        // 2.
        Object[] state = new Object[]{this, context, intent, joinPoint};
        center.doAspect(new ReceiveAroundClosure(state).linkClosureAndJoinPoint(69648));
    }

}
