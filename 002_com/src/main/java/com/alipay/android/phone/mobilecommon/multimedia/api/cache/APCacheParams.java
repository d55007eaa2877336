package com.alipay.android.phone.mobilecommon.multimedia.api.cache;

/**
 * Which cached media a cache call covers: the entries of one business id, or of every business
 * id with the given prefix; cleanTypes narrows them to some kinds of media.
 */
public class APCacheParams {
    public String businessId;
    public String businessIdPrefix;
    public int cleanTypes;
    /** Whether entries that are in use (locked) may be removed too. */
    public boolean skipLock;
}
