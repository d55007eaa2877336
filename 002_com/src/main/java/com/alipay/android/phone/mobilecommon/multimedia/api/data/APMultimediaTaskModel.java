package com.alipay.android.phone.mobilecommon.multimedia.api.data;

/**
 * One upload or download task of the multimedia service: its id, the cloud id of the file once
 * known, the local path, and how far it has come.
 */
public class APMultimediaTaskModel {

    public static final int STATUS_WAIT = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_CANCEL = 4;

    private String taskId;
    private String cloudId;
    private String sourcePath;
    private String destPath;
    private long totalSize;
    private long currentSize;
    private int status = STATUS_WAIT;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    /** Where the task's file ends up, such as the cache path of an uploaded file. */
    public void setDestPath(String destPath) {
        this.destPath = destPath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    /** How far the task has come, 0 to 100; 0 while the total size is unknown. */
    public int getPercent() {
        return totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "APMultimediaTaskModel{taskId=" + taskId + ", cloudId=" + cloudId + ", sourcePath=" + sourcePath
                + ", status=" + status + ", " + currentSize + "/" + totalSize + "}";
    }
}
