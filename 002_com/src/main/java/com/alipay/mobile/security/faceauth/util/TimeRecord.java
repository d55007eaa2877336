package com.alipay.mobile.security.faceauth.util;

/**
 * The start times (in milliseconds) of the stages of the current face check, kept so later
 * records can report how long each stage took.
 */
public class TimeRecord {
    private static TimeRecord instance;

    private long entrySdkTime;
    private long enterDetectionTime;
    private long livebodyStartTime;
    private long uploadStartTime;

    private TimeRecord() {
    }

    public static synchronized TimeRecord getInstance() {
        if (instance == null) {
            instance = new TimeRecord();
        }
        return instance;
    }

    public long getEntrySdkTime() {
        return entrySdkTime;
    }

    public void setEntrySdkTime(long entrySdkTime) {
        this.entrySdkTime = entrySdkTime;
    }

    public long getEnterDetectionTime() {
        return enterDetectionTime;
    }

    public void setEnterDetectionTime(long enterDetectionTime) {
        this.enterDetectionTime = enterDetectionTime;
    }

    public long getLivebodyStartTime() {
        return livebodyStartTime;
    }

    public void setLivebodyStartTime(long livebodyStartTime) {
        this.livebodyStartTime = livebodyStartTime;
    }

    public long getUploadStartTime() {
        return uploadStartTime;
    }

    public void setUploadStartTime(long uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }
}
