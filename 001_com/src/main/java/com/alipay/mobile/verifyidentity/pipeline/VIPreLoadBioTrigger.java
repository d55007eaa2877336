/*
 * When run, schedules a one-shot preload and returns at once. After delaySeconds, a new thread
 * named bio-preload looks up VerifyIdentityService and calls preInit with doPreLoad set to true.
 * If the service is missing, only an error is logged.
 */
package com.alipay.mobile.verifyidentity.pipeline;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;

public class VIPreLoadBioTrigger implements Runnable {

    static final String logTag = VIPreLoadBioTrigger.class.getSimpleName();

    /**
     * The delay is in seconds and is turned into milliseconds at postDelayed, so 10 becomes 10000
     * ms.
     */
    private int delaySeconds = 10;

    public VIPreLoadBioTrigger() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().info(logTag, "This gonna pre load BIO in " + delaySeconds + "s...");
        // The main-looper Handler only provides the timer; the lookup and preInit run on a new
        // thread, so they do not block the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LoggerFactory.getTraceLogger().info(logTag, "start to pre load BIO...");
                        VerifyIdentityService mVIService = (VerifyIdentityService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(VerifyIdentityService.class.getName());
                        LoggerFactory.getTraceLogger().debug(logTag, "mVIService : " + mVIService);
                        if (null != mVIService) {

                            Bundle preInfoBundle = new Bundle();
                            preInfoBundle.putBoolean("doPreLoad", true);
                            // The Map returned by preInit is ignored.
                            mVIService.preInit(preInfoBundle);

                        } else {
                            LoggerFactory.getTraceLogger().error(logTag, "pre load BIO failed!");
                        }
                    }
                }, "bio-preload").start();
            }
        }, delaySeconds * 1000);
    }
}
