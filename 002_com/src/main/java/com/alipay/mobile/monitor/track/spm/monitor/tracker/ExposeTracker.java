/*
 * Builds the behavior from the wrapped builder and sends it to the behavior logger as an exposure
 * event, then passes the builder to SpmUtils.printBehaviour.
 */
package com.alipay.mobile.monitor.track.spm.monitor.tracker;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.spm.SpmUtils;

/**
 * 曝光统计
 */
public class ExposeTracker extends BaseTracker {

    public ExposeTracker(Behavor.Builder builder) {
        super(builder);
    }

    @Override
    public void commit() {
        LoggerFactory.getBehavorLogger().event("exposure", mBehavorBuilder.build());
        SpmUtils.printBehaviour(TAG, mBehavorBuilder, "exposure");
    }
}
