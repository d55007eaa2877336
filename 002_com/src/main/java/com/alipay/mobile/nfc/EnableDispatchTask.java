/*
 * Background job, started when an H5Activity resumes, that looks up the current H5 app id in the
 * nfcConfig preferences and, when that id is marked true, posts an EnableDispatchRunnable to the
 * main looper, so only the NFCService call runs on the main thread.
 */
package com.alipay.mobile.nfc;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.NFCService;

import java.util.Map;
import java.util.Set;

class EnableDispatchTask implements Runnable {
    final Activity activity;
    final NFCH5ActivityAdvice advice;

    EnableDispatchTask(NFCH5ActivityAdvice nFCH5ActivityAdvice, Activity activity) {
        this.advice = nFCH5ActivityAdvice;
        this.activity = activity;
        // keeps ClassVerifier referenced, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        //如果之前已经注册过h5 id，这里再进行前台调度，需要启动再前台
        Application applicationContext = AlipayApplication.getInstance().getApplicationContext();
        int i = 0;
        Object obj = null;
        // Mode 0 is MODE_PRIVATE; an empty store means no app was registered and nothing happens.
        Map all = applicationContext.getSharedPreferences("nfcConfig", 0).getAll();
        if (all != null && all.size() > 0) {
            NFCService nFCService = (NFCService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(NFCService.class.getName());
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                String str = (String) entry.getKey();
                // With {appA=true} and currentAppId appA the match is found; with {appA=false} the
                // loop runs on and ends with nothing posted. Each value is cast to Boolean.
                if (NfcH5Plugin.currentAppId.equals(str) && ((Boolean) entry.getValue()).booleanValue()) {
                    LoggerFactory.getTraceLogger().info("NFCService", "已注册过的H5应用，打开前台调度");
                    // A matching app with no live plugin instance still ends the search, without
                    // enabling dispatch.
                    if (NfcH5Plugin.pluginInstance != null) {
                        new Handler(Looper.getMainLooper()).post(new EnableDispatchRunnable(this, nFCService));
                        return;
                    }
                    return;
                }
            }
        }
    }
}
