/*
 * Runs a throttled check against a remote repair service and applies what it returns: bundle
 * replacements, one hotpatch, or a rollback. start() guards with the status flag and a four-hour
 * timestamp in shared preferences, starts a fresh HandlerThread and posts message 2; each step
 * then posts the next numbered message to that same handler, and most paths end by posting 7.
 * Per-run state (releaseVersion, forceUpgrade, onlyHotpatch, nothingTodo, status) is kept in
 * fields and reset by finish(). Results leave this class as broadcasts or a service start, and a
 * hotpatch-only run stores its release code per product version for the next query.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.webkit.CookieSyncManager;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseLogger;
import com.alipay.euler.andfix.patch.PatchManager;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.hotpatch.Hotpatch;
import com.alipay.mobileappcommon.biz.rpc.repair.ClientRepairFacade;
import com.alipay.mobileappcommon.biz.rpc.repair.model.BundleInfo;
import com.alipay.mobileappcommon.biz.rpc.repair.model.ClientRepairReq;
import com.alipay.mobileappcommon.biz.rpc.repair.model.ClientRepairResult;
import com.alipay.mobileappcommon.biz.rpc.repair.model.PatchInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class DynamicReleaseProcessor {
    public final static String TAG = DynamicReleaseProcessor.class.getSimpleName();
    public static final String SP_NAME = "DynamicRelease";
    /**
     * Lazily created in getInstance under the class lock, so one processor is shared by all
     * callers in the process.
     */
    private static DynamicReleaseProcessor instance;
    Context context;
    ResourceFetcher resourceFetcher;
    String releaseVersion = null;
    boolean forceUpgrade = false;
    boolean onlyHotpatch = false;
    /**
     * Stays true until the query returns a patch or bundle list; it suppresses the "Start" and
     * "Finish" status logs.
     */
    boolean nothingTodo = true;
    /**
     * A nonzero value makes start() return at once; only finish() sets it back to 0.
     */
    int status = 0; //0初始状态 1初始化状态
    /**
     * Bound to the looper of handlerThread in start(), so every posted step runs one after another
     * on that background thread.
     */
    Handler handler;
    private HandlerThread handlerThread;
    HttpManager httpManager;


    /**
     * Receives the application context from getInstance; the info singletons are created here so
     * later device and cookie lookups find them ready.
     */
    private DynamicReleaseProcessor(Context context) {
        this.context = context;
        this.resourceFetcher = new ResourceFetcher(context);
        this.httpManager = new HttpManager(context);
        AppInfo.createInstance(context);
        DeviceInfo.createInstance(context);
        CookieSyncManager.createInstance(context);
    }


    /**
     * isForce skips only the four-hour throttle, not the busy check on status.
     */
    public void start(boolean isForce) {
        if (status != 0) {
            LoggerFactory.getTraceLogger().error(TAG, "DynamicReleaseProcessor is busy, status is " + status);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        long lastCheckTime = sp.getLong("LastCheckTime", 0);
        long nowTime = System.currentTimeMillis();
        // Example: a last check 3 hours ago with isForce false returns here; after 5 hours, or
        // with isForce true, the run continues.
        if (nowTime - lastCheckTime < TimeUnit.HOURS.toMillis(4) && !isForce) {
            LoggerFactory.getTraceLogger().info(TAG, (nowTime - lastCheckTime) + "<" + TimeUnit.HOURS.toMillis(4) + ",isForce=" + isForce);
            return;
        }
        // The busy flag and the timestamp are set before any network work, so a run that later
        // fails still counts toward the four-hour window.
        status = 1;
        sp.edit().putLong("LastCheckTime", nowTime).commit();

        // Quits a thread left by an earlier run before replacing it.
        if (handlerThread != null) {
            handlerThread.quit();
        }
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new StatusHandler(this, handlerThread.getLooper());
        // 2: query the repair info
        Message.obtain(handler, 2).sendToTarget();
    }

    /**
     * Resets the per-run fields so that the next start() can pass its busy check.
     */
    public void finish() {
        LoggerFactory.getTraceLogger().info(TAG, "finish, isNothingTodo:" + nothingTodo);
        if (!nothingTodo) {//如果确定了没有事情要做，就不要再上传日志了
            DynamicReleaseLogger.logStatus(releaseVersion, "Finish", null);
        }
        status = 0;
        releaseVersion = null;
        forceUpgrade = false;
        onlyHotpatch = false;
        nothingTodo = true;
        // Quitting the looper drops any messages still queued for this run.
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    private String productId, productVersion, userId, channel, extraInfo;

    /**
     * Any argument left null falls back to the matching log-context value when the request is
     * built.
     */
    public void setRuntimeInfo(String userId, String productId, String productVersion, String channel, String extraInfo) {
        this.userId = userId;
        this.productId = productId;
        this.productVersion = productVersion;
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    /**
     * Builds the repair request from device data and runtime info, then calls the service through
     * a background RPC proxy; any Throwable is logged and null is returned.
     */
    final ClientRepairResult queryClientRepairInfo() {
        try {
            ClientRepairReq req = new ClientRepairReq();
            req.releaseVersion = LoggerFactory.getLogContext().getReleaseCode();//此为当前包的releaseCode
            req.osVersion = Integer.toString(Build.VERSION.SDK_INT);
            req.phoneBrand = Build.BRAND;
            req.phoneModel = Build.MODEL;
            req.clientId = DeviceInfo.createInstance(context).getClientId();
            req.network = DeviceInfo.createInstance(context).getAccessPoint();
            req.productId = productId;
            if (req.productId == null) {
                req.productId = LoggerFactory.getLogContext().getProductId();
            }
            req.productVersion = productVersion;
            if (req.productVersion == null) {
                req.productVersion = LoggerFactory.getLogContext().getProductVersion();
            }
            // The release code stored by an earlier hotpatch-only run takes precedence; its key
            // joins "ReleaseCode" with the product version, e.g. "ReleaseCode10.1" for version
            // 10.1.
            String productVersion = LoggerFactory.getLogContext().getProductVersion();
            req.releaseVersion = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).
                    getString("ReleaseCode" + productVersion, null);
            // With no stored code the packaged release code is used; a stored code that differs is
            // only logged and is still sent.
            if (req.releaseVersion == null) {
                req.releaseVersion = LoggerFactory.getLogContext().getReleaseCode();
                LoggerFactory.getTraceLogger().info(TAG, "releaseVersion from logging:"+req.releaseVersion);
            } else if (req.releaseVersion.equals(LoggerFactory.getLogContext().getReleaseCode())) {
                //正常
            } else {
                //版本有问题
                LoggerFactory.getTraceLogger().error(TAG, "releaseVersion is not match:"+
                        LoggerFactory.getLogContext().getReleaseCode());
            }
            // "0" is sent when neither source supplies a release code.
            if (req.releaseVersion == null)
                req.releaseVersion = "0";
            req.channel = channel;
            if (req.channel == null) {
                req.channel = LoggerFactory.getLogContext().getChannelId();
            }

            req.userId = userId;
            if (req.userId == null) {
                req.userId = LoggerFactory.getLogContext().getUserId();
            }
            req.extraInfo = extraInfo;
            LoggerFactory.getTraceLogger().info(TAG, "queryDynamicReleaseInfo:productId=" + req.productId
                    + ",productVersion=" + req.productVersion + ",releaseVersion=" + req.releaseVersion
                    + ",userId=" + req.userId + ",phoneBrand=" + req.phoneBrand + ",phoneModel=" + req.phoneModel
                    + ",osVersion=" + req.osVersion + ",network=" + req.network
                    + ",channel=" + req.channel + ",extInfo=" + req.extraInfo
            );
            RpcFactory factory = new RpcFactory(new ReleaseConfig(this));
            factory.setContext(context);
            return factory.getBgRpcProxy(ClientRepairFacade.class).getClientRepairInfo(req);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return null;
    }

    // Messages: 3 prepare bundles, 4 replace bundles, 5 rollback, 6 hotpatch, 7 finish
    void queryDynamicReleaseInfo() {
        // A null or unsuccessful result goes straight to message 7 at the end.
        ClientRepairResult result = queryClientRepairInfo();
        if (result != null && result.success) {
            LoggerFactory.getTraceLogger().info(TAG, "queryDynamicReleaseInfo:memo=" + result.memo
                    + ",rollback=" + result.rollback + ",releaseVersion=" + result.releaseVersion
                    + ",forceUpgrade=" + result.forceUpgrade);
            // On rollback the stored release code is removed, so later queries report the packaged
            // code again.
            if (result.rollback) {
                String productVersion = LoggerFactory.getLogContext().getProductVersion();
                context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit().remove("ReleaseCode" + productVersion).commit();
                Message.obtain(handler, 5).sendToTarget();
                return;
            }
            releaseVersion = result.releaseVersion;
            forceUpgrade = result.forceUpgrade;
            // Only the first patch in the list is handled; onlyHotpatch marks a run without
            // bundles, so hotpatch() itself must post message 7.
            if (result.patchList != null && !result.patchList.isEmpty()) {
                nothingTodo = false;
                if (result.bundleList == null || result.bundleList.isEmpty()) {
                    onlyHotpatch = true;
                }
                Message.obtain(handler, 6, result.patchList.get(0)).sendToTarget();
            }
            // When both lists are present, the hotpatch message is queued first and the bundle
            // message after it.
            if (result.bundleList != null && !result.bundleList.isEmpty()) {
                nothingTodo = false;
                Message.obtain(handler, 3, result.bundleList).sendToTarget();
            }
            // With nothing to do the run ends without the "Start" log.
            if (nothingTodo) {
                Message.obtain(handler, 7).sendToTarget();
                return;
            }
            DynamicReleaseLogger.logStatus(releaseVersion, "Start", null);
            return;
        }
        Message.obtain(handler, 7).sendToTarget();
    }

    /**
     * Fetches each bundle file in order; null entries are skipped, and the first fetch failure
     * posts 7, logs "Fail" and drops the paths already fetched.
     */
    void prepareBundle(List<BundleInfo> bundleList) {
        List<String> bundlePaths = new ArrayList<>();
        if (bundleList != null) {
            for (BundleInfo bundleInfo : bundleList) {
                if (bundleInfo != null) {
                    LoggerFactory.getTraceLogger().info(TAG, "prepareBundle:fileName=" + bundleInfo.fileName
                            + ",fileUrl=" + bundleInfo.fileUrl + ",fileMd5=" + bundleInfo.fileMd5);
                    ResourceInfo bundleResource = new ResourceInfo(bundleInfo.fileName, bundleInfo.fileUrl, null, bundleInfo.fileMd5, "bundle");
                    new ResourceInfo(bundleInfo.patchName, bundleInfo.patchUrl, bundleInfo.patchContent, bundleInfo.patchMd5, "bundlepatch");
                    try {
                        bundlePaths.add(resourceFetcher.fetchResource(bundleResource));
                    } catch (Exception e) {
                        Message.obtain(handler, 7).sendToTarget();
                        DynamicReleaseLogger.logStatus(releaseVersion, "Fail", e);
                        return;
                    }
                }
            }
        }
        // If no path was collected, no message is posted here, so the run does not reach message 7
        // through this step.
        if (!bundlePaths.isEmpty()) {
            Message.obtain(handler, 4, bundlePaths).sendToTarget();
        }
    }

    /**
     * Joins the paths with a trailing '|' after each, e.g. ["/a", "/b"] becomes "/a|/b|", and
     * broadcasts them with the release code and force flag.
     */
    void replaceBundle(List<String> bundlePaths) {
        StringBuilder builder = new StringBuilder();
        for (String path : bundlePaths) {
            builder.append(path).append('|');
        }
        Intent intent = new Intent(".action.dynamicrelease.bundlereplace");
        intent.putExtra("bundleList", builder.toString());
        intent.putExtra("releaseCode", releaseVersion);
        intent.putExtra("forceUpgrade", forceUpgrade);
        context.sendBroadcast(intent);
        Message.obtain(handler, 7).sendToTarget();
    }

    /**
     * A failure while undoing patches is only logged; the rollback broadcast carrying the packaged
     * release code is sent anyway, followed by message 7.
     */
    void rollback() {
        try {
            Hotpatch.rollback();
            PatchManager.getInstance(context).removeAllPatch();
        } catch (Exception e) {
            DynamicReleaseLogger.logStatus(LoggerFactory.getLogContext().getReleaseCode(), "Fail", e);
        }
        Intent intent = new Intent(".action.dynamicrelease.rollback");
        intent.putExtra("releaseCode", readInitReleaseVersion(context));
        context.sendBroadcast(intent);
        Message.obtain(handler, 7).sendToTarget();
    }

    /**
     * Reads the release_version property from the channel.config asset; returns "0" when the
     * property is absent or the asset cannot be read.
     */
    static String readInitReleaseVersion(Context context) {
        String initReleaseVersion = "0";
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(context.getResources().getAssets().open(
                    "channel.config"));
            br = new BufferedReader(isr);
            Properties properties = new Properties();
            properties.load(br);
            String releaseVersion = properties.getProperty("release_version");
            if (releaseVersion != null) {
                initReleaseVersion = releaseVersion;
            }
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error(TAG, "readInitReleaseVersion fail");
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException ignored) {
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }
        return initReleaseVersion;
    }

    /**
     * Fetches the patch file, loads it through one of two patch engines, then notifies the main
     * process through a service start or other processes through a broadcast.
     */
    protected void hotpatch(PatchInfo patchInfo) {
        final String releaseCode = releaseVersion;
        boolean isCloudFix = false;
        try {
            // Example: release "123" gives "123.apk"; a server name ending in ".apatch" or
            // starting with "cloudfix_" is kept and routed to PatchManager.
            String fileName = releaseCode + ".apk";
            if(patchInfo.fileName != null &&
                    (patchInfo.fileName.endsWith(".apatch") || patchInfo.fileName.startsWith("cloudfix_"))){
                fileName = patchInfo.fileName;
                isCloudFix = true;
            }
            ResourceInfo resource = new ResourceInfo(fileName, patchInfo.fileUrl, patchInfo.fileContent, patchInfo.md5, "hotpatch");
            String filePath = resourceFetcher.fetchResource(resource);
            if (!isCloudFix) {
                Hotpatch.loadPatch(filePath, "1", patchInfo.md5);
            }else {
                //云修复
                try {
                    PatchManager patchManager = PatchManager.getInstance(context);
                    patchManager.addPatch(filePath);
                    patchManager.loadPatch();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                    // Rethrown so the outer catch logs the "Fail" status for this release.
                    throw new RuntimeException(e);
                }
            }
            LoggerFactory.getTraceLogger().info(TAG, "hotpatch:fileName=" + patchInfo.fileName + ",fileUrl=" + patchInfo.fileUrl + ",md5=" + patchInfo.md5);
            // Decides how the load is announced: the monitor service is started in the main
            // process, and a broadcast with the file path and MD5 is sent elsewhere.
            if (isMainProcess()) {
                Intent serviceIntent = new Intent();
                serviceIntent.setClassName(context, "com.alipay.mobile.logmonitor.ClientMonitorService");
                String action = context.getPackageName() + ".monitor.action.LOAD_HOTPATCH";
                serviceIntent.setAction(action);
                context.startService(serviceIntent);
            } else {
                Intent serviceIntent = new Intent(".action.dynamicrelease.hotpatch");
                serviceIntent.putExtra("isOnlyHotpatch",onlyHotpatch);
                serviceIntent.putExtra("isCloudFix",isCloudFix);
                serviceIntent.putExtra("releaseCode", releaseCode);
                serviceIntent.putExtra("filePath", filePath);
                serviceIntent.putExtra("md5", patchInfo.md5);
                context.sendBroadcast(serviceIntent);
            }

            // The release code is stored only for hotpatch-only runs; queryClientRepairInfo reads
            // it back as the current release.
            if (onlyHotpatch) {
                LoggerFactory.getTraceLogger().info(TAG, "sava releaseCode isOnlyHotpatch"+releaseCode);
                String productVersion = LoggerFactory.getLogContext().getProductVersion();
                context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit().putString("ReleaseCode"+productVersion, releaseCode).commit();
            }
        } catch (Exception e) {
            DynamicReleaseLogger.logStatus(releaseCode, "Fail", e);
        }
        // Posted whether or not the patch succeeded; when bundles are also present, the bundle
        // step ends the run instead.
        if (onlyHotpatch) {
            Message.obtain(handler, 7).sendToTarget();
        }
    }

    /**
     * The context given on the first call decides the application context kept for the process.
     */
    public static DynamicReleaseProcessor getInstance(Context context) {
        synchronized (DynamicReleaseProcessor.class) {
            if (instance == null) {
                instance = new DynamicReleaseProcessor(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Matches this pid in the running-process list and compares its name with the package name; if
     * the pid is not found, it returns true.
     */
    public boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return context.getPackageName().equals(
                        appProcess.processName);
            }
        }
        return true;
    }
}
