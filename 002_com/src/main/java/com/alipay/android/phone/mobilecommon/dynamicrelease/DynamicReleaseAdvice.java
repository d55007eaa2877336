/*
 * Intercepts app-start calls and holds back certain target apps until the bundles they need are
 * installed. onCallAround reads the call's arguments (source app id, target app id, a Bundle and
 * optionally an activity) and looks up the target in a fixed table. If any required bundle is
 * missing, it opens a download page, and when the page finishes it issues the same start call
 * again with the saved arguments. Only that path returns a Pair whose first value is true; every
 * other path returns null.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;

import com.alipay.android.phone.mobilecommon.dynamicrelease.page.BundleDownloadPageCallback;
import com.alipay.mobile.aspect.CallAdvice;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicReleaseAdvice extends CallAdvice {
    // Target app id -> bundles that must be installed before the app can start
    private Map rules = new HashMap();

    /**
     * Target 20000943 needs two bundles, and both must be present, because isBundleExist(List)
     * fails on the first missing one.
     */
    public DynamicReleaseAdvice() {
        this.rules.put("20000292", new String[]{"android-phone-wallet-timelineapp"});
        this.rules.put("20000943", new String[]{"android-phone-wallet-timelineapp", "android-phone-wallet-group"});
    }

    @Override
    public void onCallBefore(String className, Object instance, Object[] args) {
    }

    @Override
    public void onCallAfter(String className, Object instance, Object[] args) {
    }

    @Override
    public Pair onCallAround(String className, Object instance, final Object[] args) {
        // Only calls with at least three arguments are handled, and a fourth argument, if present,
        // becomes the activity used for the restart; arguments of other types make the casts throw
        // ClassCastException.
        if (args != null && args.length >= 3) {
            final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final String sourceAppId = (String) args[0];
            final String targetAppId = (String) args[1];
            final Bundle bundle = (Bundle) args[2];
            final FragmentActivity fragmentActivity = args.length == 4 ? (FragmentActivity) args[3] : null;
            String[] requiredBundles = (String[]) this.rules.get(targetAppId);
            // Targets not in the table are left alone by returning null.
            if (requiredBundles == null) {
                return null;
            }
            List<String> bundleKeys = Arrays.asList(requiredBundles);
            if (!DynamicReleaseApi.getInstance(microApplicationContext.getApplicationContext()).isBundleExist(bundleKeys)) {
                // Download the missing bundles first, then start the app again
                DynamicReleaseApi.getInstance(microApplicationContext.getApplicationContext()).requireBundleWithDownloadPage(bundleKeys, null, new BundleDownloadPageCallback() {
                    @Override
                    public void onFailed(int what, String message) {
                        TraceLogger.w("DynamicReleaseAdvice", "onFailed:" + message);
                    }

                    @Override
                    public void onFinish() {
                        TraceLogger.w("DynamicReleaseAdvice", "onFinish");
                        // The restart goes through the same start path, so when it is intercepted
                        // again the bundle check runs anew with the saved arguments.
                        microApplicationContext.startApp(sourceAppId, targetAppId, bundle, fragmentActivity);
                    }

                    @Override
                    public boolean onInstall() {
                        TraceLogger.w("DynamicReleaseAdvice", "onInstall");
                        return true;
                    }
                });
                // Reached only after a download page has been started, which sets this result
                // apart from the null returned everywhere else.
                return new Pair(true, null);
            }
            return null;
        }
        return null;
    }
}
