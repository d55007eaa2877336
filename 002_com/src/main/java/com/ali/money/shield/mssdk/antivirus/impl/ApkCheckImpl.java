package com.ali.money.shield.mssdk.antivirus.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.ali.money.shield.mssdk.antivirus.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.antivirus.util.ApkUtil;
import com.ali.money.shield.mssdk.common.bean.AppVirusScanInfo;
import com.ali.money.shield.mssdk.common.bean.AppsRiskInfo;
import com.ali.money.shield.mssdk.common.bean.CheckResult;
import com.ali.money.shield.mssdk.common.bean.ISecurityCheckCallBack;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.NetworkUtil;
import com.ali.money.shield.mssdk.common.util.TaskExecutor;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The app virus check of the SDK. It scans the installed non-system apps that need it with the
 * cloud scanner (CloudVirusScanner), keeps the findings in the virus database, and watches app
 * installs (a new app starts a check) and removals (its row is dropped).
 */
public class ApkCheckImpl {
    private static final String TAG = "MSSDK";

    private static volatile ApkCheckImpl instance;
    private static BroadcastReceiver installReceiver;
    private static BroadcastReceiver uninstallReceiver;

    private final Context context;

    private ApkCheckImpl(Context context) {
        this.context = context;
    }

    public static ApkCheckImpl getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ApkCheckImpl.class) {
                if (instance == null) {
                    instance = new ApkCheckImpl(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Runs checkDeviceRiskImpl on the SDK's executor and hands its code, message and risky apps to
     * the callback.
     */
    public void checkDeviceRiskAsync(final Context ctx, final ISecurityCheckCallBack callBack, final long timeout) {
        TaskExecutor.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CheckResult result = checkDeviceRiskImpl(ctx, timeout);
                callBack.onResult(result.result, result.detailMessage, result.detail);
            }
        });
    }

    /**
     * Scans the apps that need it, waiting at most timeout ms for the cloud. Without a network the
     * result is RESULT_NO_NETWORK, past the timeout RESULT_TIMEOUT, and when the scan fails
     * RESULT_EXCEPTION with the apps already known as viruses. detail is a JSON object whose
     * "virus" list holds one entry per risky app under the AppsRiskInfo keys; brief is their count.
     */
    public CheckResult checkDeviceRiskImpl(Context ctx, long timeout) {
        if (!NetworkUtil.isNetWorkConnect(ctx)) {
            return buildResult(CheckResult.RESULT_NO_NETWORK, "no network", null);
        }
        final Map apps = ApkUtil.getInstalledAppList(ctx);
        if (apps == null) {
            return buildResult(CheckResult.RESULT_EXCEPTION, "no installed app list", null);
        }
        final CloudVirusScanner scanner = new CloudVirusScanner(ctx);
        // The scan runs on its own thread, as SecurityManager.checkRisk does, so a caller on the
        // SDK's executor does not wait for a thread of the same pool.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        List viruses;
        try {
            Future<List> future = executor.submit(new Callable<List>() {
                @Override
                public List call() {
                    return scanner.scanApps(apps);
                }
            });
            viruses = future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            LogUtil.error(TAG, "check device risk timeout");
            return buildResult(CheckResult.RESULT_TIMEOUT, "timeout", null);
        } catch (Throwable t) {
            LogUtil.error(TAG, "check device risk error: " + t.getMessage());
            return buildResult(CheckResult.RESULT_EXCEPTION, "exception", null);
        } finally {
            executor.shutdown();
        }
        if (scanner.getErrorCode() != 0) {
            return buildResult(CheckResult.RESULT_EXCEPTION, "cloud scan failed", viruses);
        }
        return buildResult(CheckResult.RESULT_SUCCESS, "success", viruses);
    }

    private static CheckResult buildResult(int code, String message, List viruses) {
        List risks = ApkUtil.virusInfo2RiskInfo(viruses);
        JSONArray array = new JSONArray();
        if (risks != null) {
            for (Object item : risks) {
                AppsRiskInfo risk = (AppsRiskInfo) item;
                JSONObject entry = new JSONObject();
                entry.put(AppsRiskInfo.APP_NAME, risk.appName);
                entry.put(AppsRiskInfo.PKG_NAME, risk.pkgName);
                entry.put(AppsRiskInfo.VIRUS_NAME, risk.virusName);
                entry.put(AppsRiskInfo.VIRUS_TYPE, risk.virusType);
                entry.put(AppsRiskInfo.VIRUS_LEVEL, risk.virusLevel);
                entry.put(AppsRiskInfo.VIRUS_DESC, risk.virusDesc);
                entry.put(AppsRiskInfo.OFFICIAL_PKG_NAME, risk.genuinePkgName);
                entry.put(AppsRiskInfo.CTU, risk.isCTU);
                array.add(entry);
            }
        }
        JSONObject detail = new JSONObject();
        detail.put("virus", array);
        return new CheckResult(code, message, String.valueOf(array.size()), detail.toJSONString());
    }

    /**
     * The apps the virus database holds as viruses, as AppsRiskInfo entries; an empty list when
     * there are none.
     */
    public List checkVirusRisk() {
        List risks = ApkUtil.virusInfo2RiskInfo(AppVirusDatabase.getInstance(context).getAllVirusApps());
        return risks == null ? new ArrayList() : risks;
    }

    /**
     * Reports the visited URLs found risky since the last report. This build keeps no URL
     * history (the SDK's URL check is not part of it), so there is nothing to send.
     */
    public void reportHistoryUrl() {
        LogUtil.info(TAG, "reportHistoryUrl: no url history to report");
    }

    /**
     * Opens the system's uninstall screen for the package.
     */
    public static void unInstallApp(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            LogUtil.error(TAG, "uninstall " + packageName + " failed: " + t.getMessage());
        }
    }

    /**
     * A newly installed app starts a device check on the SDK's executor.
     */
    public static void regAppInstallReceiver(final Context context) {
        synchronized (ApkCheckImpl.class) {
            if (installReceiver != null || context == null) {
                return;
            }
            installReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context receiverContext, Intent intent) {
                    if (intent == null || intent.getData() == null) {
                        return;
                    }
                    LogUtil.info(TAG, "app installed: " + intent.getData().getSchemeSpecificPart());
                    TaskExecutor.getDefaultExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            getInstance(context).checkDeviceRiskImpl(context, 30000L);
                        }
                    });
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            try {
                context.registerReceiver(installReceiver, filter);
            } catch (Throwable t) {
                LogUtil.error(TAG, "register install receiver failed: " + t.getMessage());
                installReceiver = null;
            }
        }
    }

    public static void unRegisterAppInstall(Context context) {
        synchronized (ApkCheckImpl.class) {
            if (installReceiver == null || context == null) {
                return;
            }
            try {
                context.unregisterReceiver(installReceiver);
            } catch (Throwable t) {
                LogUtil.error(TAG, "unregister install receiver failed: " + t.getMessage());
            }
            installReceiver = null;
        }
    }

    /**
     * A removed app (not one being replaced by an update) is dropped from the virus database.
     */
    public static void regAppUninstallReceiver(final Context context) {
        synchronized (ApkCheckImpl.class) {
            if (uninstallReceiver != null || context == null) {
                return;
            }
            uninstallReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    if (intent == null || intent.getData() == null
                            || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                        return;
                    }
                    AppVirusScanInfo info = new AppVirusScanInfo();
                    info.pkgName = intent.getData().getSchemeSpecificPart();
                    List<AppVirusScanInfo> removed = new ArrayList<AppVirusScanInfo>();
                    removed.add(info);
                    AppVirusDatabase.getInstance(context).deleteInfos(removed);
                    LogUtil.info(TAG, "app removed: " + info.pkgName);
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            try {
                context.registerReceiver(uninstallReceiver, filter);
            } catch (Throwable t) {
                LogUtil.error(TAG, "register uninstall receiver failed: " + t.getMessage());
                uninstallReceiver = null;
            }
        }
    }

    public static void unRegisterAppUnInstall(Context context) {
        synchronized (ApkCheckImpl.class) {
            if (uninstallReceiver == null || context == null) {
                return;
            }
            try {
                context.unregisterReceiver(uninstallReceiver);
            } catch (Throwable t) {
                LogUtil.error(TAG, "unregister uninstall receiver failed: " + t.getMessage());
            }
            uninstallReceiver = null;
        }
    }
}
