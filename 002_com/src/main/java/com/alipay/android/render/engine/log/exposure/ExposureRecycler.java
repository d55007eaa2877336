/*
 * Pools reset Exposure and ExposureGroup objects in two FIFO lists so views can reuse them instead
 * of allocating new ones.
 */
package com.alipay.android.render.engine.log.exposure;

import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.LinkedList;

public class ExposureRecycler {

    private LinkedList exposurePool = new LinkedList();
    private LinkedList groupPool = new LinkedList();

    /**
     * A pooled object was reset when it was recycled, so only the listener and key need setting.
     * An empty pool allocates a new object.
     */
    public Exposure obtainExposure(ExposureListener listener, String key) {
        Exposure result = null;
        if (!exposurePool.isEmpty()) {
            LoggerUtils.logDebug("ExposureRecycler", "obtainExposure: RECYCLE!");
            result = (Exposure) exposurePool.poll();
            result.setListener(listener);
            result.setKey(key);
        } else {
            LoggerUtils.logDebug("ExposureRecycler", "obtainExposure: MISS!");
            result = new Exposure(listener, key);
        }
        return result;
    }

    /**
     * Reset runs before pooling, so the object drops its listener and key, and a group also drops
     * its children.
     */
    public void recycle(Exposure exposure) {
        if (exposure != null) {
            exposure.reset();
        }
        this.exposurePool.offer(exposure);
    }

    public void recycleGroup(ExposureGroup exposureGroup) {
        if (exposureGroup != null) {
            exposureGroup.reset();
        }
        this.groupPool.offer(exposureGroup);
    }

    /**
     * Same pattern as obtainExposure, but it draws from the group pool.
     */
    public ExposureGroup obtainExposureGroup(ExposureListener listener, String key) {
        ExposureGroup result = null;
        if (!groupPool.isEmpty()) {
            LoggerUtils.logDebug("ExposureRecycler", "obtainExposureGroup: RECYCLE!");
            result = (ExposureGroup) groupPool.poll();
            result.setListener(listener);
            result.setKey(key);
        } else {
            LoggerUtils.logDebug("ExposureRecycler", "obtainExposureGroup: MISS!");
            result = new ExposureGroup(listener, key);
        }
        return result;
    }
}
