/*
 * Marks the wrapped builder as a slide, then passes it to SpmUtils.printBehaviour with the label
 * slided and a literal tag in place of TAG.
 */
package com.alipay.mobile.monitor.track.spm.monitor.tracker;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.spm.SpmUtils;

public class SlideTracker extends BaseTracker{

    public SlideTracker(Behavor.Builder builder) {
        super(builder);
    }

    @Override
    public void commit() {
        mBehavorBuilder.slide();
        SpmUtils.printBehaviour("SlideTracker", mBehavorBuilder, "slided");
    }
}
