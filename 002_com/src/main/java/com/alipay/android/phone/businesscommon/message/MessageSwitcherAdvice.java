/*
 * Aspect advice around a start-app call whose first three arguments are the source id, the target
 * id and a bundle. Only onExecutionAround acts: the other hooks are empty, and onCallAround
 * returns null. When the target is one of two message app ids and the config picks the other one,
 * it returns Pair(true, null) instead of null. The chosen app is then started later on the main
 * thread through SwitchAppRunnable.
 */
package com.alipay.android.phone.businesscommon.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MessageSwitcherAdvice implements Advice {
    public void onCallBefore(String fullName, Object pointCutTarget, Object[] methodArgs) {
    }

    public void onExecutionBefore(String fullName, Object pointCutTarget, Object[] methodArgs) {
    }

    public void onCallAfter(String fullName, Object pointCutTarget, Object[] methodArgs) {
    }

    public void onExecutionAfter(String fullName, Object pointCutTarget, Object[] methodArgs) {
    }

    public Pair onCallAround(String fullName, Object pointCutTarget, Object[] methodArgs) {
        return null;
    }

    // Redirects a start of either message app to the one chosen by the "MessageSwitcherConfigAndroid" config.
    public Pair onExecutionAround(String fullName, Object pointCutTarget, Object[] methodArgs) {
        String sourceAppId = "";
        String targetAppId = "";
        Bundle bundle = null;
        // A null array or fewer than three arguments returns null. Arguments of the wrong type
        // keep the empty-string or null defaults, so a non-String target never matches below.
        if (methodArgs != null && methodArgs.length >= 3) {
            LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "MessageSwitcherAdvice onExecutionAround args = " + methodArgs);
            if (methodArgs[0] instanceof String) {
                sourceAppId = (String) methodArgs[0];
            }
            if (methodArgs[1] instanceof String) {
                targetAppId = (String) methodArgs[1];
            }
            if (methodArgs[2] instanceof Bundle) {
                bundle = (Bundle) methodArgs[2];
            }
            if (targetAppId.equals("20000722") || targetAppId.equals("66666672")) {
                // A config value of "N" selects "20000722"; any other value, including a missing
                // one, selects "66666672". Example: target "66666672" with config "N" is
                // redirected to "20000722". With config "Y" the ids already match and null is
                // returned.
                String switchedAppId = TextUtils.equals("N", ((ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName())).getConfig("MessageSwitcherConfigAndroid")) ? "20000722" : "66666672";
                if (!targetAppId.equals(switchedAppId)) {
                    // The replacement start is posted to the main looper as its own message rather
                    // than run inside this advice.
                    Handler handler = new Handler(Looper.getMainLooper());
                    LoggerFactory.getTraceLogger().debug("MessageSwitcherPlugin", "MessageSwitcherAdvice hook from " + targetAppId + " to " + switchedAppId);
                    handler.post(new SwitchAppRunnable(this, sourceAppId, switchedAppId, bundle));
                    return new Pair(true, null);
                }
            }
        }
        return null;
    }
}
