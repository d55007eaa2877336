/*
 * Reacts to activity finish calls reported through the aspect Advice hooks: after a matching
 * finish() has executed, it submits a task to AdExecutor that unregisters the ad view callbacks
 * kept for that activity. The AdvertisementService is looked up lazily inside that task and cached
 * in a field that later calls share. Only onExecutionAfter does any work; the other hooks have
 * empty bodies or return null.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.util.Pair;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class AdActivityFinishAdvice implements Advice {
    /**
     * Cached service reference; it stays null until a lookup succeeds, so a failed lookup is
     * simply retried on the next finish.
     */
    AdvertisementService advertisementService;

    @Override
    public void onExecutionAfter(final String methodName, final Object target, Object[] args) {
        // Only the BaseActivity.finish() signature is acted on; any other method name falls
        // through and nothing is submitted.
        if ("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(methodName)
                || "void com.alipay.mobile.framework.app.ui.BaseActivity.finish()".equals(methodName)) {
            try {
                // An Exception thrown while submitting is caught below and logged rather than
                // rethrown to the hook's caller.
                AdExecutor.getInstance().submitOrdered(new Runnable() {
                    @Override
                    public void run() {
                        AdLogger.debug("onExecutionAfter " + methodName);
                        if (advertisementService == null) {
                            advertisementService = (AdvertisementService) LauncherApplicationAgent.getInstance()
                                    .getMicroApplicationContext()
                                    .getExtServiceByInterface(AdvertisementService.class.getName());
                        }
                        if (advertisementService != null) {
                            // The finishing target is cast to Activity so the service can drop
                            // every callback registered against it.
                            advertisementService
                                    .unregisterAdvertisementViewCallBackByActivity((Activity) target);
                        } else {
                            AdLogger.info("removeAdvertisementListener: advertisementService==null");
                        }
                    }
                });
            } catch (Exception e) {
                AdLogger.error(e);
            }
        }
    }

    @Override
    public void onExecutionBefore(String methodName, Object target, Object[] args) {

    }

    @Override
    public Pair<Boolean, Object> onCallAround(String methodName, Object target, Object[] args) {
        return null;
    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String methodName, Object target, Object[] args) {
        return null;
    }

    @Override
    public void onCallBefore(String methodName, Object target, Object[] args) {

    }

    @Override
    public void onCallAfter(String methodName, Object target, Object[] args) {
    }
}
