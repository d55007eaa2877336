/*
 * Describes one synced resource file: the server-supplied download metadata plus a TaskLocalStatus
 * that tracks local download and retry progress. toString flattens both into one line for logging.
 */
package com.alipay.android.resourcemanager.model;

import java.io.Serializable;

/**
 * 同步的单个文件信息
 *
 */
public class SyncMsgModel implements Serializable {

    public String business;//调用的业务方；全局唯一
    public String expireTime;//资源过期时间；到此时间，不能下载；未过期，才能让业务调用
    public String purgeTime;//资源删除时间；到此时间，移除和删除本地资源
    public String resType;//资源类型
    public String downloadUrl;//下载地址
    public String netType;//网络类型
    public String md5;//资源md5
    public int priority;//优先级；1最高，5未下载前不能被调用；6-10，可以调用旧的
    public boolean encrypt;//是否加密 不需要
    public boolean background;//是否后台下载
    public boolean large;//是否大文件下载
    /**
     * Created eagerly, so a fresh model has a non-null status with false flags, zero counters and
     * a null task id and path.
     */
    public TaskLocalStatus localStatus = new TaskLocalStatus();

    /**
     * Reads the localStatus fields inline, so it throws NullPointerException if localStatus has
     * been replaced with null.
     */
    @Override
    public String toString() {
        return "SyncMsgModel{" +
                "business='" + business + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", purgeTime='" + purgeTime + '\'' +
                ", resType='" + resType + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", netType='" + netType + '\'' +
                ", md5='" + md5 + '\'' +
                ", priority='" + priority + '\'' +
                ", encrypt='" + encrypt + '\'' +
                ", background='" + background + '\'' +
                ", large='" + large + '\'' +
                ", multimediaTaskId='" + localStatus.multimediaTaskId + '\'' +
                ", hasDownload='" + localStatus.hasDownload + '\'' +
                ", isDownloading='" + localStatus.isDownloading + '\'' +
                ", errorRetryTimes='" + localStatus.errorRetryTimes + '\'' +
                ", errorRetryDay='" + localStatus.errorRetryDay + '\'' +
                ", extraRetryTimes='" + localStatus.extraRetryTimes + '\'' +
                ", extraRetryDay='" + localStatus.extraRetryDay +
                ", totalErrorRetryTimes='" + localStatus.totalErrorRetryTimes +
                ", savePath='" + localStatus.savePath +
                ", isDiscard='" + localStatus.isDiscard +
                '}';
    }

    /**
     * 表key：businessId
     * value：TaskLocalStatus序列化
     *
     */
    public static class TaskLocalStatus {

        /**
         * Null in a fresh status. Together with hasDownload and isDownloading it makes up the
         * per-entry download state, which is all false or null in a new instance.
         */
        public String multimediaTaskId;//下载服务返回回来的taskId
        public boolean hasDownload;//是否已经下载完成
        public boolean isDownloading;//是否正在下载

        public int errorRetryTimes;//数字损坏类，总共单次任务重试次数，没有下载一次加1
        public int errorRetryDay;//数字损坏类，单天重试时间
        public int extraRetryTimes;//数字过期类，每天重试次数
        public int extraRetryDay;//数字过期类，数字重试天数
        public int totalErrorRetryTimes;//解压后数字损坏类，重试次数

        public String savePath;//大文件存储路径

        public boolean isDiscard;//数字已经废弃 即OFFLINE
    }
}
