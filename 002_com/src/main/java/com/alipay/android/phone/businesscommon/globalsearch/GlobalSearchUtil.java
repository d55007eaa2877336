package com.alipay.android.phone.businesscommon.globalsearch;

/**
 * 搜索工具类, the name under which server search and recommend read the shared search state
 * (uuid, trace id, default count, app version) of {@link SearchUtils}.
 */
public final class GlobalSearchUtil extends SearchUtils {

    /**
     * Bucket id of the last server search response.
     */
    public static String bucketId;
}
