/*
 * Names the five metadata keys of an upload segment; they line up with the five fields of
 * SegmentInfo, though the object key is spelled ossObjectKey rather than objectKey.
 */
package com.alibaba.wlc.service.app.bean;

public class UploadConstant {

    /**
     * 数据大小
     */
    public static final String META_INFO_DATA_SIZE = "dataSize";
    /**
     * application md5
     */
    public static final String META_INFO_APK_HASH = "apkHash";
    /**
     * OSS key
     */
    public static final String META_INFO_OSS_KEY = "ossObjectKey";
    /**
     * begin offest
     */
    public static final String META_INFO_FILE_OFFSET = "fileOffset";
    /**
     * OSS上传 TaskId
     */
    public static final String META_INFO_TASK_ID = "taskId";
}
