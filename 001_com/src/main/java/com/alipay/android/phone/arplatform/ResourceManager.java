/*
 * Singleton that sets up AR asset storage under the external falconassets directory and fronts one
 * ARResourceCenter. The init methods schedule a background unzip of a bundled asset zip when its
 * target folder is absent, and set rootPath, which getAbsoluteFilePath needs; downloads and
 * directory lookups are delegated to the resource center.
 */
package com.alipay.android.phone.arplatform;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;

/**
 * 资源管理器，负责AR平台资源的解压与管理
 */
public class ResourceManager {
    private static ResourceManager instance;
    public static final String PACKAGE_NAME = "com.alipay.mobile.scan.arplatform";
    public static final String FALCON_ASSETS_DIRECTORY_NAME = "falconassets";
    private String rootPath;//falconassets目录的路径，以/结尾
    private String cachePath;
    /**
     * Built with a null callback, and this class never sets one, so downloads started through
     * downloadResource report nothing.
     */
    private ARResourceCenter resourceCenter = new ARResourceCenter(AlipayApplication.getInstance().getApplicationContext(), null);

    public static ResourceManager getInstance() {
        synchronized (ResourceManager.class) {
            if (instance == null) {
                instance = new ResourceManager();
            }
        }
        return instance;
    }

    private ResourceManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }


    public void initDefaultAssets() {
        extractAssetsIfMissing("falcon/assets.zip", "assets/");
    }

    public void initSpecAssets(String assetsZip, String location) {
        extractAssetsIfMissing(assetsZip, location);
    }

    /**
     * Makes sure falconassets exists, records rootPath and cachePath, then schedules an unzip of
     * assetsZip into falconassets/location only when that location is missing.
     */
    private void extractAssetsIfMissing(String assetsZip, String location) {
        final ZExternalFile child = new ZExternalFile(AlipayApplication.getInstance().getApplicationContext(),
                PACKAGE_NAME, FALCON_ASSETS_DIRECTORY_NAME);
        if (!child.exists()) {
            child.mkdirs();
        }
        rootPath = child.getAbsolutePath();
        cachePath = rootPath;
        if (!rootPath.endsWith("/")) {
            rootPath += "/";
        }
        // For initDefaultAssets this is .../falconassets/assets/; if it exists, no unzip is
        // scheduled, whatever it holds.
        File file = new File(child.getAbsolutePath() + "/" + location);
        if (!file.exists()) {
            final TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            // Without the scheduler service nothing is extracted and no error is reported.
            if (scheduleService != null) {
                // Runs on the NORMAL executor, so this method returns before extraction finishes.
                scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new AssetUnzipTask(this, assetsZip, file));
            }
        }
    }

    public String getDefaultAssetsPath() {
        return null;
    }


    public String downloadResource(String resId) {
        return resourceCenter.startDownload(resId);
    }


    public String getCloudResourceDirectory(String resID) {
        return resourceCenter.getResourceDirectory(resID);
    }

    /**
     * 获取指定文件的绝对路径（路径后边会加上/）
     *
     * @param relativePath 相对于rootPath的路径.
     */
    public String getAbsoluteFilePath(String relativePath, String fileName) {
        // rootPath is set only by initDefaultAssets or initSpecAssets, so this returns null before
        // either runs.
        if (TextUtils.isEmpty(rootPath)) {
            return null;
        }
        String filePath = rootPath;
        if (!TextUtils.isEmpty(relativePath)) {
            filePath += relativePath;
        }
        if (!filePath.endsWith("/")) {
            filePath += "/";
        }
        // With rootPath /r/, relativePath img and fileName a.png this gives /r/img/a.png.
        filePath += fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // A slash is appended even to a file path, so that example returns /r/img/a.png/.
        if (!filePath.endsWith("/")) {
            filePath += "/";
        }
        return filePath;
    }


    public String getCachPath() {
        // Fills cachePath on first use when no init method has run, creating the directory the
        // same way extractAssetsIfMissing does.
        if (TextUtils.isEmpty(cachePath)) {
            ZExternalFile child = new ZExternalFile(AlipayApplication.getInstance().getApplicationContext(),
                    PACKAGE_NAME, FALCON_ASSETS_DIRECTORY_NAME);
            if (!child.exists()) {
                child.mkdirs();
            }
            cachePath = child.getAbsolutePath();
        }
        return cachePath;
    }
}
