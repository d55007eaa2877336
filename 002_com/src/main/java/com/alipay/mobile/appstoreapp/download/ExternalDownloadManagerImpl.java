/*
 * Implements the external download manager by sending commands to ExternalDownloadIntentService.
 * addDownload checks the URL and registers the caller's callback with
 * ExternalDownloadStatusReceiver under that URL. Auto-install requests then start the service at
 * once with command "add". Other requests go into a shared static list, and a
 * StartDownloadServiceTask is scheduled 500 ms later. cancel sends command "cancel" with the URL,
 * and isDownloading asks the status receiver. Each Context.startService call passes through
 * AliAspectCenter's around advice via an AjcClosure, whose run ends in a startService_aroundBody
 * method. onDestroy empties the list and stops the timer.
 */
package com.alipay.mobile.appstoreapp.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.openplatform.R;

import java.util.ArrayList;
import java.util.Timer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExternalDownloadManagerImpl extends ExternalDownloadManager {
    private static final String LOG_TAG = "ExternalDownloadManagerImpl";
    /**
     * Join-point descriptors for the two advised startService calls. ajc$preClinit fills them in
     * the static initializer, so they are set before addDownload or cancel can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Pending non-auto-install requests. The list is static, so every instance shares it, and
     * onDestroy on any instance clears it for all.
     */
    static ArrayList downloadRequestList = new ArrayList();
    /**
     * Created lazily by the first request queued into an empty list and reused after that.
     * onDestroy cancels it and sets it to null, so a later request builds a new Timer.
     */
    private Timer timer;

    // Static join points for the woven Context.startService calls
    private static void ajc$preClinit() {
        // Both descriptors share one Context.startService(Intent) signature returning
        // ComponentName; ajc$tjp_0 serves addDownload and ajc$tjp_1 serves cancel.
        Factory factory = new Factory("ExternalDownloadManagerImpl.java", ExternalDownloadManagerImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "startService", "android.content.Context", "android.content.Intent", "arg0", "", "android.content.ComponentName"), 98);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("401", "startService", "android.content.Context", "android.content.Intent", "arg0", "", "android.content.ComponentName"), 125);
    }

    /**
     * Keyed by the download URL; the same receiver answers isDownloading.
     */
    private void registerCallback(String str, DownloadCallback downloadCallback) {
        ExternalDownloadStatusReceiver.registerCallback(str, downloadCallback);
    }

    /**
     * Body of the advised call in addDownload, reached through
     * ExternalDownloadManagerImpl$AjcClosure1.run when the advice proceeds.
     */
    static final ComponentName startService_aroundBody0(ExternalDownloadManagerImpl impl, Context context, Intent intent, JoinPoint joinPoint) {
        return context.startService(intent);
    }

    /**
     * Body of the advised call in cancel, reached through
     * ExternalDownloadManagerImpl$AjcClosure3.run.
     */
    static final ComponentName startService_aroundBody2(ExternalDownloadManagerImpl impl, Context context, Intent intent, JoinPoint joinPoint) {
        return context.startService(intent);
    }

    @Override
    public void addDownload(DownloadRequest downloadRequest, final DownloadCallback downloadCallback) {
        // A null request is ignored: nothing is logged, registered or reported to the callback.
        if (downloadRequest != null) {
            // A null URL, or one that is empty after trim, fails at once with code 9999 and the
            // localized failure text from the openplatform bundle. Nothing is registered or queued
            // in that case. Example: "   " trims to "" and takes this path.
            if (downloadRequest.getDownloadUrl() == null || "".equalsIgnoreCase(downloadRequest.getDownloadUrl().trim())) {
                LoggerFactory.getTraceLogger().debug(LOG_TAG, "下载地址为空！");
                if (downloadCallback != null) {
                    downloadCallback.onFailed(downloadRequest, 9999, LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-openplatform").getString(R.string.openplatform_exdownloadservice_fail));
                }
                return;
            }
            LoggerFactory.getTraceLogger().debug(LOG_TAG, "downloadRequest.getDownloadUrl()：" + downloadRequest.getDownloadUrl() + " ; downloadRequest.isAutoInstall(): " + downloadRequest.isAutoInstall());
            // Registration happens before the request is queued or sent, so it precedes any
            // dispatch for this URL.
            if (downloadCallback != null) {
                registerCallback(downloadRequest.getDownloadUrl(), downloadCallback);
            }
            if (!downloadRequest.isAutoInstall()) {
                // Example: with an empty list, the first request is added and a task is scheduled
                // for 500 ms later. A second request that arrives while the list still holds one
                // is appended and logged with size 1, and no second task is scheduled.
                if (downloadRequestList == null || downloadRequestList.size() <= 0) {
                    downloadRequestList.add(downloadRequest);
                    if (this.timer == null) {
                        this.timer = new Timer();
                    }
                    // The task receives this manager, and the single Timer thread runs scheduled
                    // tasks one after another.
                    this.timer.schedule(new StartDownloadServiceTask(this), 500);
                    return;
                }
                LoggerFactory.getTraceLogger().debug(LOG_TAG, "downloadRequestList.size()=>" + downloadRequestList.size());
                downloadRequestList.add(downloadRequest);
                return;
            }
            // Auto-install requests skip the queue and go straight to the service with command
            // "add". A failure here is logged and reported to the callback with code 9999.
            try {
                Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
                Intent intent = new Intent(applicationContext, ExternalDownloadIntentService.class);
                intent.putExtra("command", "add");
                intent.putExtra("isUsedInAppCenter", false);
                intent.putExtra("request", downloadRequest);
                // The join point records this manager and the call's context and intent. It must
                // exist before the closure, because it fills the closure's state slot 3.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, applicationContext, intent);
                // The intent is started when AliAspectCenter's around advice proceeds into
                // ExternalDownloadManagerImpl$AjcClosure1.run.
                AliAspectCenter.aspectOf().doAspect(new ExternalDownloadManagerImpl$AjcClosure1(new Object[]{this, applicationContext, intent, joinPoint}).linkClosureAndJoinPoint(4112));
            } catch (final Exception e2) {
                LoggerFactory.getTraceLogger().error(LOG_TAG, e2.getMessage());
                if (downloadCallback != null) {
                    downloadCallback.onFailed(downloadRequest, 9999, LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-openplatform").getString(R.string.openplatform_exdownloadservice_fail));
                }
            }
        }
    }

    @Override
    public void cancel(String str) {
        // A null URL is ignored. The cancel command does not touch downloadRequestList or the
        // registered callback, so a request still waiting in the list is not removed here.
        if (str != null) {
            Context applicationContext = AlipayApplication.getInstance().getApplicationContext();
            Intent intent = new Intent(applicationContext, ExternalDownloadIntentService.class);
            intent.putExtra("command", "cancel");
            intent.putExtra("downloadUrl", str);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, applicationContext, intent);
            AliAspectCenter.aspectOf().doAspect(new ExternalDownloadManagerImpl$AjcClosure3(new Object[]{this, applicationContext, intent, joinPoint}).linkClosureAndJoinPoint(4112));
        }
    }

    @Override
    public boolean isDownloading(String str) {
        // Consults only ExternalDownloadStatusReceiver; requests still waiting in
        // downloadRequestList are not checked.
        return ExternalDownloadStatusReceiver.isDownloadTaskExists(str);
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        // Timer.cancel discards any task still scheduled. A cancelled Timer cannot accept new
        // tasks, which is why the field is set to null.
        downloadRequestList.clear();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
