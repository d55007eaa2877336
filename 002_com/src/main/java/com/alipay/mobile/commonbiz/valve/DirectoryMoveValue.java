/*
 * Prepares background storage work when external storage is mounted: run looks up the config and
 * task-schedule services and schedules a DirectoryMoveInitTask at once with the application and
 * config service. The static helpers work on the alipay/<package> directory under external
 * storage. One adds a .nomedia marker, one copies nebula downloads there when a config switch is
 * on, and one deletes downloaded upgrade packages that are not newer than the installed version.
 * Failures inside their try blocks are logged, not thrown.
 */
package com.alipay.mobile.commonbiz.valve;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.monitor.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DirectoryMoveValue implements Runnable {

    @Override
    public void run() {
        try {
            // Any state other than mounted, such as read-only or removed, ends the run without
            // scheduling anything.
            if (!"mounted".equals(Environment.getExternalStorageState())) {
                LoggerFactory.getTraceLogger().debug("DirectoryMoveValue", "sdcard does not allowed to use");
                return;
            }
            MicroApplicationContext mAppContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            final Application appContext = mAppContext.getApplicationContext();
            final ConfigService configService = (ConfigService) mAppContext.findServiceByInterface(ConfigService.class.getName());
            // The scheduled task is handed the config service, so a missing one stops the run
            // here.
            if (configService == null) {
            	return;
            }
            TaskScheduleService scheduleService = (TaskScheduleService) mAppContext.findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.schedule(new DirectoryMoveInitTask(this, appContext, configService), "DirectoryMoveValuenebulaDownload", 0L, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("DirectoryMoveValue", "DirectoryMoveValue#run() throws exception ", throwable);
        }
    }

    /**
     * create a .nomedia file in the app's external alipay directory
     */
    static void createNoMediaFile(Application application) {
        // Builds <external storage>/alipay/<package name>; nothing is created when that directory
        // is absent.
        String path = Environment.getExternalStorageDirectory() + File.separator + "alipay" + File.separator
                + application.getPackageName();
        File dir = new File(path);
        if (dir.exists() && dir.isDirectory()) {
            try {
                File noMediaFile = new File(dir, ".nomedia");
                // An existing marker is left untouched, so repeated calls write it at most once.
                if (!noMediaFile.exists()) {
                    FileUtils.writeFile(noMediaFile, "0", false);
                }
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error("DirectoryMoveValue", e);
            }
        }
    }

    /**
     * copy nebula downloads from the app's external files dir to the external alipay directory
     */
    static void moveNebulaDownload(Application application, ConfigService configService) {
        // Only the value yes, in any letter case, enables the copy; an empty or missing value
        // skips it.
        String config = configService.getConfig("h5_amr_download_path");
        if (!TextUtils.isEmpty(config) && "yes".equalsIgnoreCase(config)) {
            File sourceDir = new File(application.getExternalFilesDir(null),
                    "nebulaDownload" + File.separator + "downloads");
            if (!sourceDir.exists()) {
                LoggerFactory.getTraceLogger().info("DirectoryMoveValue",
                        "source dir = " + sourceDir.getAbsolutePath() + " does not exist");
            } else {
                try {
                    String targetPath = Environment.getExternalStorageDirectory() + File.separator + "alipay"
                            + File.separator + application.getPackageName() + File.separator + "nebulaDownload"
                            + File.separator + "downloads";
                    File targetDir = new File(targetPath);
                    // skip when the target already has content
                    if (targetDir.exists() && targetDir.listFiles().length > 0) {
                        return;
                    }
                    // Only the source's direct entries are passed, and copyFiles copies each one
                    // by name into the target.
                    copyFiles(sourceDir, targetDir, sourceDir.listFiles());
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("DirectoryMoveValue", "moveNebulaDownload throws Exception ", e);
                }
            }
        }
    }

    /**
     * delete downloaded upgrade packages whose version is not newer than the installed one
     */
    static void deleteUpgradePkg(DirectoryMoveValue value, Application application, ConfigService configService) {
        File downloadDir = null;
        try {
            // The clean switch is JSON, and deletion is skipped only when delete_upgrade_apk is
            // false; a missing key or empty config keeps deletion on, and invalid JSON throws into
            // the catch below.
            String cleanConfig = configService.getConfig("AP_PERIODIC_STORAGE_CLEAN");
            if (!TextUtils.isEmpty(cleanConfig) && !new JSONObject(cleanConfig).optBoolean("delete_upgrade_apk", true)) {
                return;
            }
            String revertSwitch = configService.getConfig("DOWNLOAD_PATH_REVERT_SWITCH");
            // With the revert switch true, packages are looked for under <external
            // storage>/alipay/<package>/openplatform/downloads; otherwise they are looked for
            // under the app's external files dir.
            if (!TextUtils.isEmpty(revertSwitch) && "true".equalsIgnoreCase(revertSwitch)) {
                downloadDir = new File(Environment.getExternalStorageDirectory() + File.separator + "alipay"
                        + File.separator + application.getPackageName() + File.separator + "openplatform"
                        + File.separator + "downloads");
            } else {
                downloadDir = new File(application.getExternalFilesDir(null),
                        "com.alipay.android.phone.openplatform" + File.separator + "downloads");
            }
            if (downloadDir != null) {
                // listFiles returns null for a missing directory, and the next check covers that
                // case.
                File[] apkFiles = downloadDir.listFiles(new UpgradePkgFileFilter(value));
                if (apkFiles != null && apkFiles.length != 0) {
                    PackageManager packageManager = application.getPackageManager();
                    String versionName = packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
                    if (!TextUtils.isEmpty(versionName)) {
                        String[] currentVersion = versionName.split("\\.");
                        for (File apkFile : apkFiles) {
                            String name = apkFile.getName();
                            // the version is the third "_" separated part of the name before ".apk"
                            String[] apkVersion = name.substring(0, name.indexOf(".apk")).split("_")[2].split("\\.");
                            // Parts are compared numerically, and only the first min of them. With
                            // installed 10.1.2 and an apk named a_b_10.1.0.apk, 10 and 1 tie and 2
                            // > 0, so the file is deleted; apk 10.2.0 stops at 1 < 2 and is kept.
                            int min = Math.min(currentVersion.length, apkVersion.length);
                            for (int i = 0; i < min; i++) {
                                // A non-numeric part throws, and the outer catch then ends the
                                // whole loop, leaving later files unchecked.
                                long current = Long.parseLong(currentVersion[i]);
                                long apk = Long.parseLong(apkVersion[i]);
                                if (current < apk) {
                                    break;
                                }
                                if (current > apk) {
                                    FileUtils.deleteFileOnly(application, apkFile, FileUtils.PathType.PATH_TYPE_ANY);
                                    break;
                                }
                                // Equal parts all the way means the same version, which is deleted
                                // too. Installed 10.1 against apk 10.1.5 also ends here, because
                                // only two parts are compared.
                                if (i == min - 1) {
                                    FileUtils.deleteFileOnly(application, apkFile, FileUtils.PathType.PATH_TYPE_ANY);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("DirectoryMoveValue", "DirectoryMoveValue#deleteUpgradePkg throws exception", e);
        }
    }

    /**
     * copy files from sourceDir to targetDir
     */
    static void copyFiles(File sourceDir, File targetDir, File[] sourceFiles) {
    	// A null array, as listFiles gives for a missing directory, or an empty array only logs.
    	if (sourceFiles == null || sourceFiles.length == 0) {
    		LoggerFactory.getTraceLogger().info("DirectoryMoveValue", "source dir = " + sourceDir.getAbsolutePath() + " is empty");
    		return;
    	}

    	for (File sourceFile : sourceFiles) {
    		String fileName = sourceFile.getName();
    		// Entries with empty names are skipped; each other entry is copied to a file of the
    		// same name in targetDir.
    		if (!TextUtils.isEmpty(fileName)) {
    			File targetFile = new File(targetDir, fileName);
				com.alipay.mobile.common.utils.FileUtils.copyFile(sourceFile, targetFile);
    			LoggerFactory.getTraceLogger().debug("DirectoryMoveValue", "copy from " + sourceFile.getAbsolutePath() +
	    				" to " + targetFile.getAbsolutePath() + " success");
    		}
    	}
    }
}
