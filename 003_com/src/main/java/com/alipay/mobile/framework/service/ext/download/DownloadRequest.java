/*
 * Holds the settings for one download as a mutable bean: source URL, file names, title and
 * description, linked app id and version, notification, auto-install, auto-launch and progress
 * flags, and start time. It can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must write and read the fields in the same order, and DownloadRequestCreator calls
 * that constructor when unparcelling. The static getDefaultDownloadDir resolves an external
 * downloads directory and creates it if needed.
 */
package com.alipay.mobile.framework.service.ext.download;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class DownloadRequest implements Parcelable {
    private static final String TAG = "DownloadRequest";
    /**
     * 待下载文件url
     */
    private String downloadUrl;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 标题
     */
    private String title;
    /**
     * 描述
     */
    private String description;
    /**
     * 是否显示下载中的通知栏消息
     */
    private boolean showRunningNotification;
    /**
     * 关联的appId
     */
    private String appId;
    /**
     * 关联的appId版本
     */
    private String appVersion;
    /**
     * 下载完成是否自动进行安装
     */
    private boolean autoInstall;
    /**
     * 下载完成是否自动打开应用
     */
    private boolean autoLaunch;
    /**
     * 下载开始时间
     */
    private long downloadStartTime;
    /**
     * 指定下载到的目标文件名称
     */
    private String targetFileName = "";
    /**
     * 是否需要下载进度
     */
    private boolean needProgress = true;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDescription() {
        return description;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * A new request starts with "" here, not null, until a setter or unparcelling replaces it.
     */
    public String getTargetFileName() {
        return targetFileName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public boolean isAutoLaunch() {
        return autoLaunch;
    }

    /**
     * True by default, so progress reporting is wanted unless it is turned off.
     */
    public boolean isNeedProgress() {
        return needProgress;
    }

    public boolean isShowRunningNotification() {
        return showRunningNotification;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public void setAutoLaunch(boolean autoLaunch) {
        this.autoLaunch = autoLaunch;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setNeedProgress(boolean needProgress) {
        this.needProgress = needProgress;
    }

    public void setShowRunningNotification(boolean showRunningNotification) {
        this.showRunningNotification = showRunningNotification;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor reads the same twelve fields
     * in the same order, so adding or moving a field means changing both methods together, or
     * later values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.downloadUrl);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Flags are written as int 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(this.showRunningNotification ? 1 : 0);
        dest.writeString(this.appId);
        dest.writeString(this.fileName);
        dest.writeString(this.targetFileName);
        dest.writeInt(this.autoInstall ? 1 : 0);
        dest.writeInt(this.needProgress ? 1 : 0);
        dest.writeInt(this.autoLaunch ? 1 : 0);
        dest.writeLong(this.downloadStartTime);
        dest.writeString(this.appVersion);
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling, and it hands the Parcel
     * to DownloadRequestCreator.
     */
    public static final Creator<DownloadRequest> CREATOR = new DownloadRequestCreator();

    /**
     * Leaves targetFileName as "" and needProgress as true; every other field stays null, false or
     * 0.
     */
    public DownloadRequest() {
    }

    /**
     * Package-private, so DownloadRequestCreator can build from a Parcel. Each read overwrites the
     * field defaults, including targetFileName and needProgress.
     */
    DownloadRequest(Parcel in) {
        this.downloadUrl = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.showRunningNotification = in.readInt() != 0;
        this.appId = in.readString();
        this.fileName = in.readString();
        this.targetFileName = in.readString();
        this.autoInstall = in.readInt() != 0;
        this.needProgress = in.readInt() != 0;
        this.autoLaunch = in.readInt() != 0;
        this.downloadStartTime = in.readLong();
        this.appVersion = in.readString();
    }

    /**
     * Builds a ZExternalFile from the application context and two fixed names, then returns its
     * absolute path, or null in the case below.
     */
    public static String getDefaultDownloadDir() {
        // Uses the application singleton's context, so callers need no Context of their own.
        Context context = AlipayApplication.getInstance().getApplicationContext();

        ZExternalFile externalFile = new ZExternalFile(context, "com.alipay.android.phone.openplatform", "downloads");
        LoggerFactory.getTraceLogger().print(TAG, "externalFile path:" + externalFile.getAbsolutePath());
        String path = externalFile.getAbsolutePath();
        LoggerFactory.getTraceLogger().print(TAG, "downloadDir:" + path);
        // Because && short-circuits, mkdirs runs only when the path is absent. When the path
        // exists or was just created, it must also be a directory; a plain file there makes the
        // method return null.
        if (!externalFile.exists() && !externalFile.mkdirs()) {
            LoggerFactory.getTraceLogger().error(TAG, "path not exist but fail to create: " + path);
        } else if (!externalFile.isDirectory()) {
            LoggerFactory.getTraceLogger().error(TAG, path + " dir exist,but not directory.");
            return null;
        }
        return path;
    }
}
