/*
 * Runs after a package download succeeds. It clears App's auto-upgrade flag and logs the result
 * and timing. For downloads that do not auto-install, it points the stored AppEntity at the new
 * package, deletes the old file and persists the entity. Finally it chooses between installing,
 * launching and registering the bundle, reading App state such as appInfo, isAutoLaunch and the
 * installer type. The task needs a non-null DownloadRequest, because the later steps call it
 * without a check.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.AppUtils;
import com.alipay.mobile.framework.service.ext.openplatform.CommonLogAgentUtil;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class PostDownloadTask implements Runnable {

    /**
     * Static description of a call to File.delete() returning boolean, used to build the join
     * point that lets AliAspectCenter intercept the delete.
     */
    private static final JoinPoint.StaticPart deleteCallSite;
        static {
            Factory factory = new Factory("App.java", PostDownloadTask.class);
            deleteCallSite = factory.makeSJP("method-call", factory
                    .makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 1012);
        }
        
        /**
         * Supplies isAutoInstall(), the download URL and the start time used for the cost.
         */
        final DownloadRequest downloadRequest;
        /**
         * Path of the freshly downloaded package, which becomes the entity's package path.
         */
        final String newPkgPath;
        final App app;

        PostDownloadTask(App app, DownloadRequest downloadRequest, String newPkgPath) {
            this.app = app;
            this.downloadRequest = downloadRequest;
            this.newPkgPath = newPkgPath;
        }

        // Plain delete call, run by the aspect closure
        static final boolean deleteFile(File file) {
            return file.delete();
        }

        public void run() {
            // Cleared before any other step, the same as on the finish path, so an exception below
            // cannot leave the app marked as upgrading.
            this.app.isInAutoUpgrading = false;
            if ((this.app.appInfo != null) && (this.downloadRequest != null)) {
                boolean bird = this.app.isBird();
                CommonLogAgentUtil.LOG_DOWNLOAD_RESULT(this.app.appInfo.getAppId(),
                        this.downloadRequest.getDownloadUrl(), true,
                        this.app.getVersion(), bird);
                // The download counts as incremental when the entity has a non-empty increment
                // package URL.
                boolean incremental = !TextUtils.isEmpty(
                        this.app.appInfo.getIncrementPkgUrl());
                String fileSize = AppUtils.getFileSize(this.newPkgPath);
                // Elapsed milliseconds since the request started; for example, a start of 1000 and
                // a current time of 4500 give "3500".
                long costTime = System.currentTimeMillis()
                        - this.downloadRequest.getDownloadStartTime();
                CommonLogAgentUtil.LOG_APP_DOWNLOAD_TIME(this.app.appInfo.getAppId(),
                        this.app.getVersion(), String.valueOf(costTime), incremental, bird,
                        this.downloadRequest.getDownloadUrl(), fileSize);
            }
            AppEntity appEntity = this.app.appInfo;
            // Only manual downloads update the stored path here; auto-install requests skip
            // straight to installApp below.
            if ((appEntity != null) && (!this.downloadRequest.isAutoInstall())) {
                LoggerFactory.getTraceLogger().debug("App--",
                        "pkgPath:" + appEntity.getPkgPath());
                // The old file is removed only when its path is non-empty, absolute and different
                // from the new one. Without the equals check, a download to the same path would
                // delete the package just fetched; for example, old "/x/1.amr" and new "/x/2.amr"
                // delete /x/1.amr.
                if ((!TextUtils.isEmpty(appEntity.getPkgPath()))
                        && (!this.newPkgPath.equals(appEntity.getPkgPath()))
                        && (appEntity.getPkgPath().startsWith("/"))) {
                    File oldPkgFile = new File(appEntity.getPkgPath());
                    if (oldPkgFile.exists()) {
                        // delete the old package through the aspect center
                        JoinPoint joinPoint = Factory.makeJP(deleteCallSite, this, oldPkgFile);
                        // The delete runs through the aspect closure; its boolean result is
                        // unboxed and ignored, so a failed delete does not stop the update.
                        Conversions.booleanValue(AliAspectCenter.aspectOf().doAspect(
                                new App$3$AjcClosure1(new Object[] { this, oldPkgFile,
                                        joinPoint }).linkClosureAndJoinPoint(4112)));
                    }
                }
                // The entity now points at the new package, its movable flag is recomputed, and it
                // is saved through AppDao.
                appEntity.setPkgPath(this.newPkgPath);
                appEntity.setMovable(this.app.isMovable(""));
                AppDao.getDao().saveOrUpdateAppEntity(appEntity);
            }
            LoggerFactory.getTraceLogger().debug(
                    "App--",
                    "isAutoInstall:" + this.downloadRequest.isAutoInstall() + ",isinstalled:"
                            + this.app.isInstalled());
            // Auto-install requests and independent apps install the new package at once and stop.
            if ((this.downloadRequest.isAutoInstall()) || (this.app.isIndependentApp())) {
                this.app.installApp(new String[] { this.newPkgPath });
                return;
            }
            // For inner apps, auto-launch goes straight to authAndLaunch without an install call
            // here.
            if (this.app.getInstallerType() == AppInstallerTypeEnum.innerApp) {
                if (this.app.isAutoLaunch) {
                    this.app.authAndLaunch(null);
                    return;
                }
                // Otherwise an inner app installs only when its extra map holds autoInstall "true"
                // and installApp(false, ...) succeeds.
                if ((appEntity != null)
                        && (appEntity.getExtra() != null)
                        && (appEntity.getExtra().containsKey("autoInstall"))
                        && ("true".equals(appEntity.getExtra().get("autoInstall")))
                        && (this.app.installApp(false, new String[] { this.newPkgPath })))
                    try {
                        // The bundle path is the installed path concatenated with the app id and
                        // ".jar", with no separator added, so the installed path must end with
                        // one.
                        AlipayApplication.getInstance().getBundleContext()
                                .addExternalBundle(
                                        this.app.getInstalledPath() + this.app.getAppId()
                                                + ".jar");
                        return;
                    } catch (Exception e) {
                        // The failure is only logged; the installed package stays in place.
                        LoggerFactory.getTraceLogger().error("App--", e.toString());
                        return;
                    }
                return;
            }
            
            // For other installer types the package is installed and launched only when
            // auto-launch is set; otherwise it just stays downloaded.
            if (this.app.isAutoLaunch) {
                this.app.installApp(new String[] { this.newPkgPath });
                this.app.authAndLaunch(null);
                return;
            }
        }
    }
