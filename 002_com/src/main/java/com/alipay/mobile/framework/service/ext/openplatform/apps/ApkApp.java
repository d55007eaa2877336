package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.io.File;

/**
 * An independent Android app: its package is downloaded and handed to the system installer, which
 * tells back through a package broadcast when the install is done; it is launched by its package's
 * launch intent.
 */
public class ApkApp extends App {
    private static final String TAG = "ApkApp";

    private Context getContext() {
        return AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
    }

    public String getPackageName() {
        return appInfo == null ? null : appInfo.getPackageName();
    }

    private PackageInfo getPackageInfo() {
        if (TextUtils.isEmpty(getPackageName())) {
            return null;
        }
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Hands the downloaded package to the system installer and listens for the package's arrival.
     */
    @Override
    public boolean installApp(String... paths) {
        String path = (paths != null && paths.length > 0) ? paths[0] : null;
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        getContext().registerReceiver(new PackageAddedReceiver(this), filter);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        return true;
    }

    @Override
    protected boolean installApp(boolean isFullPackage, String... paths) {
        return installApp(paths);
    }

    @Override
    public boolean preInstallApp() {
        return false;
    }

    @Override
    public String getInstalledPath() {
        return appInfo == null ? null : appInfo.getPkgPath();
    }

    @Override
    public boolean isNeedUpgrade() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo != null && !TextUtils.isEmpty(getVersion()) && !TextUtils.equals(packageInfo.versionName, getVersion());
    }

    @Override
    public boolean isInstalled() {
        return getPackageInfo() != null;
    }

    @Override
    public boolean isInstallBySystem() {
        return true;
    }

    @Override
    public boolean isDownloading() {
        if (TextUtils.isEmpty(getDownloadUrl())) {
            return false;
        }
        ExternalDownloadManager edm = AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(ExternalDownloadManager.class.getName());
        return edm.isDownloading(getDownloadUrl());
    }

    @Override
    public void autoUpgradeApp() {
        doDownloadApp(false);
    }

    @Override
    public void uninstallApp() {
        if (TextUtils.isEmpty(getPackageName())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void broadcastForApp(boolean isSuccess) {
    }

    /**
     * Deletes the downloaded package once the system installed it.
     */
    void deleteStaleVersions() {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPkgPath())) {
            return;
        }
        File pkgFile = new File(appInfo.getPkgPath());
        if (pkgFile.exists() && !pkgFile.delete()) {
            LoggerFactory.getTraceLogger().error(TAG, "delete package failed: " + pkgFile.getAbsolutePath());
        }
        appInfo.setPkgPath(null);
    }

    /**
     * Starts the package's launch activity with the auth code and its extra and the params, then
     * records the app among the recent ones.
     */
    @Override
    public void launchAppWithAuthCode(String authCode, String authExtra, Bundle bundle) {
        Intent intent = TextUtils.isEmpty(getPackageName()) ? null : getContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            LoggerFactory.getTraceLogger().error(TAG, "no launch intent for " + getPackageName());
            return;
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (authCode != null) {
            intent.putExtra("authCode", authCode);
            intent.putExtra("authExtra", authExtra);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        TaskScheduleService taskScheduleService = AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new RecentAppRunnable(this));
    }
}
