/*
 * Marks the wrapped builder as a click, then passes it to SpmUtils.printBehaviour with the label
 * clicked and the inherited TAG.
 */
package com.alipay.mobile.monitor.track.spm.monitor.tracker;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.spm.SpmUtils;

/**
 * 点击事件统计
 */
public class ClickTracker extends BaseTracker {

    public ClickTracker(Behavor.Builder builder) {
        super(builder);
    }

    @Override
    public void commit() {
        mBehavorBuilder.click();
        SpmUtils.printBehaviour(TAG, mBehavorBuilder, "clicked");
    }
}
