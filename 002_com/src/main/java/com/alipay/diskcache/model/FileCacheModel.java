package com.alipay.diskcache.model;

/**
 * One entry of the disk cache: its key, file, size, business and type bits.
 */
public class FileCacheModel {
    public String key;
    public String path;
    public long fileSize;
    public String businessId;
    /** The media type bits of the entry; 0 until set. */
    public int type;
    public long modifyTime;
}
