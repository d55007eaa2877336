/*
 * Abstract bitmap cache keyed by group and key, with an owner passed on put. Subclasses report
 * current and maximum size, and remove entries either by group or singly by key, returning the
 * removed bitmap.
 */
package com.alipay.mobile.framework.service.common;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.CommonService;

public abstract class ImageMemCacheService extends CommonService {

    public ImageMemCacheService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract Bitmap get(String group, String key);

    public abstract void put(String group, String key, String owner, Bitmap data);

    public abstract long getMaxsize();

    public abstract void removeByGroup(String group);

    public abstract Bitmap remove(String key);

    public abstract long getSize();
}
