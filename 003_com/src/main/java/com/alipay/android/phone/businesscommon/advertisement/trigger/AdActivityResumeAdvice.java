/*
 * After a BaseActivity or BaseFragmentActivity onResume() has run, submits a task to AdExecutor
 * that asks AdvertisementService to check for and show ads on that activity. Activities whose
 * class name equals loginActivityClassName are skipped before anything is submitted. The service
 * is looked up lazily inside the task and cached in an instance field for later resumes. The other
 * Advice hooks have empty bodies or return null.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.app.Activity;
import android.util.Pair;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 页面 onResume 之后检查并插入对应的广告（登录页除外）
 */
public final class AdActivityResumeAdvice implements Advice {

    /**
     * This is the default login page. The static block replaces it when the host package is
     * com.belrovia.wealth.
     */
    public static String    loginActivityClassName = "com.eg.android.AlipayGphone.AlipayLogin";
    /**
     * Cached on the first successful lookup; a null lookup leaves it null so the next resume tries
     * again.
     */
    AdvertisementService    advertisementService;
    static {
        // Runs once when the class loads, reading the host package name through
        // LauncherApplicationAgent, so the chosen login class is fixed for the life of the class.
        if ("com.belrovia.wealth"
                .equals(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getPackageName())) {
            loginActivityClassName = "com.alipay.mobile.quinox.LauncherActivity";
        }
    }

    @Override
    public void onCallBefore(String methodName, Object target, Object[] args) {

    }

    @Override
    public void onCallAfter(String methodName, Object target, Object[] args) {
    }

    @Override
    public void onExecutionAfter(String methodName, final Object target, Object[] args) {
        if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()".equals(methodName)
                || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()".equals(methodName)) {
            // 登录页不显示广告
            if (target.getClass().getName().equals(loginActivityClassName)) {
                // Returning here submits nothing; the test above matches the exact class name, so
                // a subclass of the login activity is not skipped.
                return;
            }


            try {
                AdExecutor.getInstance().submitOrdered(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = (Activity) target;
                        AdLogger.info("切入:" + AdActivityResumeAdvice.this.getClass().getSimpleName() + ":"
                                + activity.getClass().getName());
                        if (advertisementService == null) {
                            advertisementService = (AdvertisementService) LauncherApplicationAgent.getInstance()
                                    .getMicroApplicationContext()
                                    .getExtServiceByInterface(AdvertisementService.class.getName());
                        }
                        if (advertisementService != null) {
                            // The resumed activity is passed as is; this runs for every matching
                            // resume except the login page.
                            advertisementService.checkAndShowAd(activity);
                        } else {
                            AdLogger.info("addAdvertisement: advertisementService==null");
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
}
