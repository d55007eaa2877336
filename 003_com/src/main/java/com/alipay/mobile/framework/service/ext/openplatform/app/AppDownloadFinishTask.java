/*
 * Handles the end of a package download. It first clears the auto-upgrading flag and logs the
 * result and the timing. When the request is not auto-install, it records the new package path on
 * the app entity and saves it. It then sets the install status to 5 and notifies observers, and
 * finally decides what to do next. Auto-install requests and independent apps are installed
 * directly. Inner apps are launched when auto-launch is set, or are installed and registered as an
 * external bundle when their extra map says autoInstall is "true". Other installer types install
 * and launch only with auto-launch.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.AppUtils;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.InstallStatus;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;

import java.io.File;

final class AppDownloadFinishTask implements Runnable {
    final App            app;
    final DownloadRequest   request;
    final String         pkgPath;

    AppDownloadFinishTask(final App app, final DownloadRequest request, final String pkgPath) {
        this.app = app;
        this.request = request;
        this.pkgPath = pkgPath;
    }

    @Override
    public final void run() {
        // Cleared first, so the flag is reset even when the app info or the request is null and
        // the logging is skipped.
        app.isInAutoUpgrading = false;
        if (app.appInfo != null && this.request != null) {
            boolean isBird = app.isBird();
            CommonLogAgentUtil.LOG_DOWNLOAD_RESULT(app.appInfo.getAppId(),
                    this.request.getDownloadUrl(), true, app.getVersion(), isBird);

            // Counted as incremental whenever the app info has a non-empty incremental package
            // URL, whichever URL was actually downloaded.
            boolean useIncremental = false;
            if (!TextUtils.isEmpty(this.app.appInfo.getIncrementPkgUrl())) {
                useIncremental = true;
            }

            String packageSize = AppUtils.getFileSize(this.pkgPath);

            // The logged duration is now minus the request's download start time, so a start of
            // 1000 ms and a now of 4500 ms logs "3500".
            long installTime = System.currentTimeMillis();
            long startTime = request.getDownloadStartTime();

            CommonLogAgentUtil.LOG_APP_DOWNLOAD_TIME(app.appInfo.getAppId(), app.getVersion(), String.valueOf(installTime - startTime), useIncremental, isBird, this.request.getDownloadUrl(), packageSize);
        }

        final AppEntity appInfo = this.app.appInfo;
        if (appInfo != null && !this.request.isAutoInstall()) {
            LoggerFactory.getTraceLogger().debug("App--", "pkgPath:" + appInfo.getPkgPath());
            // The old package file is deleted only when its path is non-empty, differs from the
            // new path and starts with "/". A download to the same path therefore keeps its file.
            if (!TextUtils.isEmpty(appInfo.getPkgPath())
                && !this.pkgPath.equals(appInfo.getPkgPath())
                && appInfo.getPkgPath().startsWith("/")) {
                final File oldPkgFile = new File(appInfo.getPkgPath());
                if (oldPkgFile.exists()) {
                    oldPkgFile.delete();
                }
            }
            appInfo.setPkgPath(this.pkgPath);
            appInfo.setMovable(this.app.isMovable(""));

            AppDao.getDao().saveOrUpdateAppEntity(appInfo);

        }

        final InstallStatus installStatus = this.app.getInstallStatus();
        installStatus.setStatus(5);
        // The changed flag is set before notifyObservers so the status is actually delivered to
        // observers.
        this.app.setChanged();

        this.app.notifyObservers(installStatus);

        LoggerFactory.getTraceLogger().debug("App--",
            "isAutoInstall:" + request.isAutoInstall() + ",isinstalled:" + this.app.isInstalled());

        if (this.request.isAutoInstall() || this.app.isIndependentApp()) {
            this.app.installApp(new String[] { this.pkgPath });
        } else {
            if (this.app.getInstallerType() == AppInstallerTypeEnum.innerApp) {
                if (this.app.isAutoLaunch) {
                    this.app.authAndLaunch(null);
                } else if (appInfo.getExtra() != null
                           && appInfo.getExtra().containsKey("autoInstall") && "true"
                               .equals(appInfo.getExtra().get("autoInstall"))) {
                    // The jar is registered only if this install returns true. Its path is the
                    // installed path followed by the app id and ".jar", so "p/" and "A" give
                    // "p/A.jar". A failure to add the bundle is only logged.
                    if (this.app.installApp(false, new String[] { this.pkgPath })) {
                        try {
                            AlipayApplication
                                .getInstance()
                                .getBundleContext()
                                .addExternalBundle(
                                    this.app.getInstalledPath() + this.app.getAppId() + ".jar");
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().error("App--", e.toString());
                        }

                    }
                }
            } else if (this.app.isAutoLaunch) {
                this.app.installApp(new String[] { this.pkgPath });
                this.app.authAndLaunch(null);
            }
        }
    }
}
