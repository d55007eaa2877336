/*
 * Describes one download (url, title, file names, app id and version, notification, install,
 * launch and progress flags, start time) as a Parcelable so it can be passed between components,
 * and chooses the default download directory. writeToParcel and the Parcel constructor must list
 * the fields in the same order and with the same types, because parcel data carries no field
 * names. getDefaultDownloadDir picks between two external-storage locations by a config switch and
 * creates the directory if it is missing. It returns null when a non-directory occupies the path,
 * and in the second layout it deletes that file through an aspect closure whose join point is
 * built once in the static initializer.
 */
package com.alipay.mobile.framework.service.ext.download;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.CommonConfigUtil;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Parcelable description of a download request.
 *
 */
public class DownloadRequest implements Parcelable {
    private static final String TAG = "DownloadRequest";

    /** Join point of the File.delete() call routed through AliAspectCenter. */
    private static JoinPoint.StaticPart deleteStaticPart;

    static {
        // Builds deleteStaticPart when the class loads, before getDownloatPath can need it.
        initJoinPoints();
    }

    /**
     * Url to download
     */
    private String downloadUrl;
    
    /**
     * Title of the download
     */
    private String title;
    
    /**
     * Description of the download
     */
    private String description;
    
    /**
     * Indicates if a running notification is displayed. If false, no notification viewed.
     */
    private boolean showRunningNotification;
    
    /**
     * App id for the download task
     */
    private String appId;

    /**
     * App version for the download task
     */
    private String appVersion;
    
    /**
     * FileName of download url
     */
    private String fileName;

    /**
     * TargetFileName of download url
     */
    private String targetFileName = "";
    
    private boolean autoInstall;

    /**
     * Defaults to true only for requests built with the no-arg constructor; a parcelled request
     * takes whatever the sender wrote.
     */
    private boolean needProgress = true;

    private boolean autoLaunch;

    /**
     * Only stored and parcelled here; callers set and interpret it.
     */
    private long downloadStartTime;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String url) {
		this.downloadUrl = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isShowRunningNotification() {
		return showRunningNotification;
	}

	public void setShowRunningNotification(boolean showRunningNotification) {
		this.showRunningNotification = showRunningNotification;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

    public String getTargetFileName() {
        return targetFileName;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isNeedProgress(){
        return needProgress;
    }

    public void setNeedProgress(boolean needProgress){
        this.needProgress = needProgress;
    }

    public boolean isAutoInstall(){
        return autoInstall;
    }

    public void setAutoInstall(boolean autoInstall){
        this.autoInstall = autoInstall;
    }


    public boolean isAutoLaunch() {
        return autoLaunch;
    }

    public void setAutoLaunch(boolean autoLaunch) {
        this.autoLaunch = autoLaunch;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }

    public DownloadRequest() {
	}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans come back from ints,
     * with any nonzero value meaning true, so 1 gives true and 0 gives false. appVersion is last
     * on both sides although its field is declared earlier; moving it on one side alone would
     * shift every later read.
     */
    DownloadRequest(Parcel src) {
        downloadUrl = src.readString();
        title = src.readString();
        description = src.readString();
        showRunningNotification = src.readInt() != 0;
        appId = src.readString();
        fileName = src.readString();
        // A null written by the sender reads back as null, so the empty-string default holds only
        // for requests made with the no-arg constructor.
        targetFileName = src.readString();
        autoInstall = src.readInt() != 0;
        needProgress = src.readInt() != 0;
        autoLaunch = src.readInt() != 0;
        downloadStartTime = src.readLong();
        appVersion = src.readString();
    }

    private static void initJoinPoints() {
        // Describes the File.delete() call that getDownloatPath sends through the aspect; the
        // numeric argument is passed on unchanged.
        Factory factory = new Factory("DownloadRequest.java", DownloadRequest.class);
        deleteStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "delete", "java.io.File", "", "", "", "boolean"), 199);
    }

    static final boolean deleteFileAroundBody(File file, JoinPoint point) {
        // The plain body the closure runs: deletes the file and returns File.delete()'s result.
        return file.delete();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(title);
        dest.writeString(description);
        // Booleans are written as 1 or 0 ints, which the Parcel constructor turns back into
        // booleans.
        dest.writeInt(showRunningNotification ? 1 : 0);
        dest.writeString(appId);
        dest.writeString(fileName);
        dest.writeString(targetFileName);
        dest.writeInt(autoInstall ? 1 : 0);
        dest.writeInt(needProgress ? 1 : 0);
        dest.writeInt(autoLaunch ? 1 : 0);
        dest.writeLong(downloadStartTime);
        dest.writeString(appVersion);
    }

    /** Parcelable.Creator to create DownloadRequest instances. */
    public static final Parcelable.Creator CREATOR = new DownloadRequestCreator();

    public static String getDefaultDownloadDir(){
        // Public entry point; callers must handle a null result.
        return getDownloatPath();
    }

    private static String getDownloatPath() {
		String downloadPath = null;
        // When the switch is on, the directory comes from ZExternalFile with a fixed group name
        // and a "downloads" subfolder. Otherwise the path is built by hand under the external
        // storage root.
        if (CommonConfigUtil.getDownloadRevertSwitch()) {
            ZExternalFile externalFile = new ZExternalFile(
                    AlipayApplication.getInstance().getApplicationContext(), "com.alipay.android.phone.openplatform",
                    "downloads");
            LoggerFactory.getTraceLogger().print(TAG, "externalFile path:" + externalFile.getAbsolutePath());

            downloadPath = externalFile.getAbsolutePath();
            LoggerFactory.getTraceLogger().print(TAG, "downloadDir:" + downloadPath);
            // If the directory is missing and mkdirs fails, the error is logged but the path is
            // still returned; only an existing non-directory clears it.
            if (!externalFile.exists() && !externalFile.mkdirs()) {
                LoggerFactory.getTraceLogger().error(TAG, "path not exist but fail to create: " + downloadPath);
            } else if (!externalFile.isDirectory()) {
                LoggerFactory.getTraceLogger().error(TAG, downloadPath + " dir exist,but not directory.");
                downloadPath = null;
            }
        } else {
            // Joins the external storage root, a fixed folder, the app's package name, then
            // openplatform and downloads.
            downloadPath = Environment.getExternalStorageDirectory() + File.separator + "alipay" + File.separator + AlipayApplication.getInstance().getApplicationContext().getPackageName()
                    + File.separator + "openplatform" + File.separator + "downloads";
            LoggerFactory.getTraceLogger().print(TAG, "change to externalFile path:" + downloadPath);

            File externalFile2 = new File(downloadPath);
            if (!externalFile2.exists() && !externalFile2.mkdirs()) {
                LoggerFactory.getTraceLogger().error(TAG, "path not exist but fail to create: " + downloadPath);
            } else if (!externalFile2.isDirectory()){
                // the delete call goes through AliAspectCenter
                JoinPoint point = Factory.makeJP(deleteStaticPart, null, externalFile2);
                AliAspectCenter center = AliAspectCenter.aspectOf();
                // The closure carries the file and its join point; doAspect decides how run is
                // invoked, and the boolean delete result is unboxed but not used.
                Conversions.booleanValue(center.doAspect(
                        new DownloadRequest$AjcClosure1(new Object[]{externalFile2, point}).linkClosureAndJoinPoint(16)));
                LoggerFactory.getTraceLogger().error(TAG, downloadPath + " dir exist,but not directory.");
                // Null is returned even when the delete succeeded, so callers get no directory
                // from this call.
                downloadPath = null;
            }
        }
        return downloadPath;
	}

}
