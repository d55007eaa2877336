/*
 * A tracker whose commit builds the behaviour record from the inherited builder, logs it to the
 * behaviour logger under the "semclk" event name, and prints it through SpmUtils with the same
 * name.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.spm.SpmUtils;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.BaseTracker;

public class SemClickTracker extends BaseTracker{
    public SemClickTracker(Behavor.Builder behavorBuilder) {
        super(behavorBuilder);
    }

    @Override
    public void commit() {
        LoggerFactory.getBehavorLogger().event("semclk", mBehavorBuilder.build());
        SpmUtils.printBehaviour(TAG, mBehavorBuilder , "semclk");
    }
}
