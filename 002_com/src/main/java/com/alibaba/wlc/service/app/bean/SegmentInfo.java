package com.alibaba.wlc.service.app.bean;

import java.io.Serializable;

/**
 * 在线扫描结果信息类
 */
public class SegmentInfo implements Serializable {
    /**
     * apk md5
     */
    public String apkHash;
    /**
     * OSS key
     */
    public String objectKey;
    /**
     * 数据大小
     */
    public long dataSize;
    /**
     * begin offest
     */
    public long fileOffset;
    /**
     * OSS上传 TaskId
     */
    public long taskId;

    /**
     * Leaves the strings null and the longs 0.
     */
    public SegmentInfo() {
    }

    /**
     * 含有参数的构造方法
     *
     * @param hash md5
     * @param key  OSS key
     * @param size 数据大小
     * @param offset 文件偏移量
     * @param id 上传任务id
     */
    public SegmentInfo(String hash, String key, long size, long offset, long id) {
        // Values are stored as given, with no checks. With offset 4096 and size 1024, the segment
        // covers bytes 4096 to 5119.
        this.apkHash = hash;
        this.objectKey = key;
        this.dataSize = size;
        this.fileOffset = offset;
        this.taskId = id;
    }
}
