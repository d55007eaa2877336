/*
 * Process-wide access point for AR asset paths, built lazily by getInstance. initDefaultAssets and
 * initSpecAssets resolve the falconassets external directory, record it as cachePath and basePath,
 * and schedule an AssetExtractTask when the requested subfolder is missing. getAbsoluteFilePath
 * then resolves files under basePath, while cloud resources go through one ARResourceCenter.
 */
package com.alipay.android.phone.arplatform;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.io.File;

public class ResourceManager {
    public static final String FALCON_ASSETS_DIRECTORY_NAME = "falconassets";
    public static final String PACKAGE_NAME = "com.alipay.mobile.scan.arplatform";
    private static ResourceManager instance = null;
    private String basePath;
    private String cachePath;
    /**
     * Created with a null callback, and this class gives it none, so downloads started here report
     * nowhere; their result shows only as the folder getCloudResourceDirectory later finds.
     */
    private ARResourceCenter resourceCenter = new ARResourceCenter(AlipayApplication.getInstance().getApplicationContext(), null);

    /**
     * Extraction runs asynchronously and is skipped when TaskScheduleService is absent, so on
     * return the folder may still be missing and getAbsoluteFilePath returns null for files in it.
     */
    private void extractAssetsIfMissing(String assetPath, String dir) {
        ZExternalFile zExternalFile = new ZExternalFile(AlipayApplication.getInstance().getApplicationContext(), PACKAGE_NAME, FALCON_ASSETS_DIRECTORY_NAME);
        if (!zExternalFile.exists()) {
            zExternalFile.mkdirs();
        }
        this.cachePath = zExternalFile.getAbsolutePath();
        this.basePath = this.cachePath;
        // basePath always ends in "/" so a subfolder can be appended directly; cachePath keeps the
        // path as the directory reports it.
        if (!this.basePath.endsWith("/")) {
            this.basePath += "/";
        }
        File file = new File(zExternalFile.getAbsolutePath() + "/" + dir);
        // Only existence is tested: a folder removed after a failed unZip is scheduled again on
        // the next call, and a second call made before the first task creates the folder schedules
        // another task.
        if (!file.exists()) {
            TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            if (taskScheduleService != null) {
                taskScheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new AssetExtractTask(this, assetPath, file));
            }
        }
    }

    /**
     * The check and the assignment share the class lock, so concurrent first calls get one
     * instance.
     */
    public static ResourceManager getInstance() {
        ResourceManager resourceManager;
        synchronized (ResourceManager.class) {
            if (instance == null) {
                instance = new ResourceManager();
            }
            resourceManager = instance;
        }
        return resourceManager;
    }

    public String downloadResource(String cloudId) {
        return this.resourceCenter.startDownload(cloudId);
    }

    public String getAbsoluteFilePath(String subDir, String name) {
        // Null until initDefaultAssets or initSpecAssets has set basePath. With basePath "/p/",
        // subDir "assets" and name "a.png", this returns "/p/assets/a.png", and the trailing "/"
        // is added only for directories.
        if (TextUtils.isEmpty(this.basePath)) {
            return null;
        }
        String path = this.basePath;
        if (!TextUtils.isEmpty(subDir)) {
            path = path + subDir;
        }
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        String filePath = path + name;
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        if (file.isDirectory() && !filePath.endsWith("/")) {
            filePath = filePath + "/";
        }
        return filePath;
    }

    /**
     * Works without an init call and creates the directory if needed, but does not set basePath,
     * so getAbsoluteFilePath returns null until an init runs.
     */
    public String getCachPath() {
        if (TextUtils.isEmpty(this.cachePath)) {
            ZExternalFile zExternalFile = new ZExternalFile(AlipayApplication.getInstance().getApplicationContext(), PACKAGE_NAME, FALCON_ASSETS_DIRECTORY_NAME);
            if (!zExternalFile.exists()) {
                zExternalFile.mkdirs();
            }
            this.cachePath = zExternalFile.getAbsolutePath();
        }
        return this.cachePath;
    }

    public String getCloudResourceDirectory(String cloudId) {
        return this.resourceCenter.getResourceDirectory(cloudId);
    }

    public String getDefaultAssetsPath() {
        return null;
    }

    /**
     * The default bundle is falcon/assets.zip from the app's assets, unpacked into the assets
     * folder under falconassets.
     */
    public void initDefaultAssets() {
        extractAssetsIfMissing("falcon/assets.zip", "assets/");
    }

    public void initSpecAssets(String assetPath, String dir) {
        extractAssetsIfMissing(assetPath, dir);
    }

    private ResourceManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
