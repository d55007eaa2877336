// Stand-in for the mobile-security SDK's (mssdk) APK risk checker (outside SDK, not served here; its
// scan engine is not rebuilt). Holds only the members the project calls. Checks scan the installed
// apps through the project's own ApkUtil and CloudVirusScanner; with no cloud the scan fails, so
// a check answers "no network" with no detail and the virus list holds only the apps already
// flagged in the local database. The install receiver rescans, the uninstall receiver drops the
// app's row; the URL history report needs the cloud and sends nothing.
package com.ali.money.shield.mssdk.antivirus.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.ali.money.shield.mssdk.antivirus.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.antivirus.util.ApkUtil;
import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.bean.CheckResult;
import com.ali.money.shield.mssdk.common.bean.ISecurityCheckCallBack;
import com.ali.money.shield.mssdk.common.bean.ResultInfo;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.TaskExecutor;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ApkCheckImpl {
    private static ApkCheckImpl instance;
    private static BroadcastReceiver installReceiver;
    private static BroadcastReceiver uninstallReceiver;

    private final Context context;

    private ApkCheckImpl(Context ctx) {
        context = ctx;
    }

    public static synchronized ApkCheckImpl getInstance(Context ctx) {
        if (instance == null) {
            instance = new ApkCheckImpl(ctx.getApplicationContext());
        }
        return instance;
    }

    /** Risk entries (AppsRiskInfo) of the installed apps found to be viruses; null for none. */
    public List checkVirusRisk() {
        Map apps = ApkUtil.getInstalledAppList(context);
        if (apps == null) {
            return null;
        }
        return ApkUtil.virusInfo2RiskInfo(new CloudVirusScanner(context).scanApps(apps));
    }

    /**
     * Scans on its own thread and waits at most timeout ms. Success carries the risk list as JSON
     * detail ("safe", "apps"); a failed cloud scan gives RESULT_NO_NETWORK, a late one
     * RESULT_TIMEOUT, any other failure RESULT_EXCEPTION, all without detail.
     */
    public CheckResult checkDeviceRiskImpl(final Context ctx, long timeout) {
        FutureTask<CheckResult> task = new FutureTask<CheckResult>(new Callable<CheckResult>() {
            public CheckResult call() {
                Map apps = ApkUtil.getInstalledAppList(ctx);
                if (apps == null) {
                    return new CheckResult(CheckResult.RESULT_EXCEPTION, "no package list", null, null);
                }
                CloudVirusScanner scanner = new CloudVirusScanner(ctx);
                List risks = ApkUtil.virusInfo2RiskInfo(scanner.scanApps(apps));
                if (scanner.getErrorCode() != 0) {
                    return new CheckResult(CheckResult.RESULT_NO_NETWORK, "cloud scan failed: " + scanner.getErrorCode(), null, null);
                }
                JSONObject detail = new JSONObject();
                detail.put(ResultInfo.SAFE, risks == null);
                detail.put(ResultInfo.APPS, risks == null ? new ArrayList() : risks);
                return new CheckResult(CheckResult.RESULT_SUCCESS, "", risks == null ? "safe" : "risk", detail.toJSONString());
            }
        });
        new Thread(task, "mssdk-check").start();
        try {
            return task.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            task.cancel(true);
            return new CheckResult(CheckResult.RESULT_TIMEOUT, "timeout " + timeout, null, null);
        } catch (Exception e) {
            LogUtil.error("MSSDK", "checkDeviceRisk: " + e.getMessage());
            return new CheckResult(CheckResult.RESULT_EXCEPTION, String.valueOf(e.getMessage()), null, null);
        }
    }

    /** Runs checkDeviceRiskImpl on the SDK's executor and hands its result to callBack. */
    public void checkDeviceRiskAsync(final Context ctx, final ISecurityCheckCallBack callBack, final long timeout) {
        TaskExecutor.getDefaultExecutor().execute(new Runnable() {
            public void run() {
                CheckResult result = checkDeviceRiskImpl(ctx, timeout);
                callBack.onResult(result.result, result.detailMessage, result.detail);
            }
        });
    }

    /** The history of visited URLs goes to the SDK's cloud, which is not here: nothing is sent. */
    public void reportHistoryUrl() {
        LogUtil.info("MSSDK", "reportHistoryUrl: no cloud, nothing sent");
    }

    /** Asks the system to uninstall the package (the user confirms). */
    public static void unInstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static synchronized void regAppInstallReceiver(Context context) {
        if (installReceiver != null) {
            return;
        }
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context ctx, Intent intent) {
                LogUtil.info("MSSDK", "app installed: " + intent.getData());
                TaskExecutor.getDefaultExecutor().execute(new Runnable() {
                    public void run() {
                        getInstance(ctx).checkVirusRisk();
                    }
                });
            }
        };
        context.registerReceiver(installReceiver, packageFilter(Intent.ACTION_PACKAGE_ADDED));
    }

    public static synchronized void unRegisterAppInstall(Context context) {
        if (installReceiver != null) {
            context.unregisterReceiver(installReceiver);
            installReceiver = null;
        }
    }

    public static synchronized void regAppUninstallReceiver(Context context) {
        if (uninstallReceiver != null) {
            return;
        }
        uninstallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                Uri data = intent.getData();
                if (data != null) {
                    AppVirusScanInfo info = new AppVirusScanInfo();
                    info.pkgName = data.getSchemeSpecificPart();
                    AppVirusDatabase.getInstance(ctx).deleteInfos(Collections.singletonList(info));
                }
            }
        };
        context.registerReceiver(uninstallReceiver, packageFilter(Intent.ACTION_PACKAGE_REMOVED));
    }

    public static synchronized void unRegisterAppUnInstall(Context context) {
        if (uninstallReceiver != null) {
            context.unregisterReceiver(uninstallReceiver);
            uninstallReceiver = null;
        }
    }

    private static IntentFilter packageFilter(String action) {
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme("package");
        return filter;
    }
}
