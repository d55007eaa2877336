/*
 * Timer task that hands the pending download requests to ExternalDownloadIntentService. run()
 * builds an intent with the command "add", an app center flag and the whole static request list
 * from ExternalDownloadManagerImpl. It starts the service through the aspect center and then
 * clears that list. The list is shared static state, so every request queued before a run goes out
 * in one intent. Exceptions are logged and swallowed.
 */
package com.alipay.mobile.appstoreapp.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StartDownloadServiceTask extends TimerTask {

    private static final JoinPoint.StaticPart START_SERVICE_JOIN_POINT;

    final ExternalDownloadManagerImpl manager;

    static {
        Factory factory = new Factory("ExternalDownloadManagerImpl.java", StartDownloadServiceTask.class);
        // The join point describing the startService call on Context is built once when the class
        // loads and reused by every run.
        START_SERVICE_JOIN_POINT = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startService", "android.content.Context", "android.content.Intent",
                        "arg0", "", "android.content.ComponentName"), 81);
    }

    StartDownloadServiceTask(ExternalDownloadManagerImpl externalDownloadManager) {
        super();
        this.manager = externalDownloadManager;
    }

    @Override
    public void run() {
        try {
            LoggerFactory.getTraceLogger()
                .debug("ExternalDownloadManagerImpl", "start-ExternalDownloadIntentService");
            Context context = (Context) AlipayApplication.getInstance().getApplicationContext();
            Class<ExternalDownloadIntentService> tClass = ExternalDownloadIntentService.class;
            Intent intent = new Intent(context, tClass);
            intent.putExtra("command", "add");
            intent.putExtra("isUsedInAppCenter", true);
            intent.putParcelableArrayListExtra("request", ExternalDownloadManagerImpl.downloadRequestList);
            // the startService call is routed through the aspect center
            JoinPoint joinPoint = Factory.makeJP(START_SERVICE_JOIN_POINT, this, context, intent);
            AliAspectCenter.aspectOf().doAspect(new ExternalDownloadManagerImpl$1$AjcClosure1(
                    new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(4112));
            // The clear comes after the start call, so an exception thrown earlier in the try
            // leaves the requests in the list for a later run.
            ExternalDownloadManagerImpl.downloadRequestList.clear();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("ExternalDownloadManagerImpl", e.getMessage());
        }
    }

    /**
     * Plain Context.startService call matching the signature recorded in START_SERVICE_JOIN_POINT;
     * it returns what Context.startService returns, the started component or null.
     */
    static final ComponentName startService(Context context, Intent intent) {
        return context.startService(intent);
    }
}
