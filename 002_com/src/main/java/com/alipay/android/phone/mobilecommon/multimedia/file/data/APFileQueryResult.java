package com.alipay.android.phone.mobilecommon.multimedia.file.data;

/**
 * Answer to a cache query for a file: whether it is on disk now, and its path then.
 */
public class APFileQueryResult {

    public boolean success;
    public String path;
}
