/*
 * Sends the wrapped builder's behavior under an event id the caller chooses, not a fixed type;
 * TrackerFactory does not create it, so callers build it directly.
 */
package com.alipay.mobile.monitor.track.spm.monitor.tracker;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.spm.SpmUtils;

public class MergeTracker extends BaseTracker{

    private String behavorId;

    public MergeTracker(String behavorId, Behavor.Builder builder) {
        super(builder);
        this.behavorId = behavorId;
    }

    @Override
    public void commit() {
        // Nothing is logged or printed when the id is null or empty or the builder is null.
        if (!TextUtils.isEmpty(behavorId) && mBehavorBuilder != null) {
            LoggerFactory.getBehavorLogger().event(behavorId, mBehavorBuilder.build());
            SpmUtils.printBehaviour(TAG, mBehavorBuilder, behavorId);
        }
    }

    public String getBehavorId() {
        return behavorId;
    }
}
