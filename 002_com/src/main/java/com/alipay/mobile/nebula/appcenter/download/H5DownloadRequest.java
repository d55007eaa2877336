package com.alipay.mobile.nebula.appcenter.download;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A file to download for the H5 container: where from, the file name wanted, which app and
 * version it is for, why (scene, pre-download), and whether progress is shown.
 */
public class H5DownloadRequest implements Parcelable {
    private String downloadUrl;
    private String fileName;
    private String targetFileName;
    private String description;
    private String appId;
    private String version;
    private String scene;
    private boolean fromPreDownload;
    private boolean needProgress;

    public H5DownloadRequest() {
    }

    protected H5DownloadRequest(Parcel in) {
        downloadUrl = in.readString();
        fileName = in.readString();
        targetFileName = in.readString();
        description = in.readString();
        appId = in.readString();
        version = in.readString();
        scene = in.readString();
        fromPreDownload = in.readByte() != 0;
        needProgress = in.readByte() != 0;
    }

    /**
     * The folder downloads go to when the request names none.
     */
    public static String getDefaultDownloadDir(Context context) {
        File dir = context.getExternalFilesDir("downloads");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "downloads");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public boolean isFromPreDownload() {
        return fromPreDownload;
    }

    public void setFromPreDownload(boolean fromPreDownload) {
        this.fromPreDownload = fromPreDownload;
    }

    public boolean isNeedProgress() {
        return needProgress;
    }

    public void setNeedProgress(boolean needProgress) {
        this.needProgress = needProgress;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeString(fileName);
        dest.writeString(targetFileName);
        dest.writeString(description);
        dest.writeString(appId);
        dest.writeString(version);
        dest.writeString(scene);
        dest.writeByte((byte) (fromPreDownload ? 1 : 0));
        dest.writeByte((byte) (needProgress ? 1 : 0));
    }

    public static final Creator<H5DownloadRequest> CREATOR = new Creator<H5DownloadRequest>() {
        public H5DownloadRequest createFromParcel(Parcel in) {
            return new H5DownloadRequest(in);
        }

        public H5DownloadRequest[] newArray(int size) {
            return new H5DownloadRequest[size];
        }
    };
}
