/*
 * Serializable record of a string key with a string value, an int type and an arbitrary payload
 * object.
 */
package com.alipay.mobile.group.proguard.community;

import java.io.Serializable;

public final class DiskCacheEntry implements Serializable {
    public String key;
    public Object payload;
    public int type;
    public String value;
}
