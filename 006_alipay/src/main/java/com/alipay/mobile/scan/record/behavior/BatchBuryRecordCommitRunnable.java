package com.alipay.mobile.scan.record.behavior;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Commits the scan behaviour records written so far as one batch: the log context writes them
 * out when this runs.
 */
public class BatchBuryRecordCommitRunnable implements Runnable {

    @Override
    public void run() {
        LoggerFactory.getLogContext().flush(false);
    }
}
