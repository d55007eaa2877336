/*
 * Runs DynamicReleaseProcessor as a state machine on the thread of the given Looper. Each
 * message's what code becomes the processor's status and selects the step to run, so the release
 * steps run one at a time, in the order their messages are queued.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.repair.model.PatchInfo;

import java.util.List;

final class StatusHandler extends Handler {
    final DynamicReleaseProcessor processor;

    StatusHandler(DynamicReleaseProcessor processor, Looper looper) {
        super(looper);
        this.processor = processor;
    }

    public final void handleMessage(Message message) {
        LoggerFactory.getTraceLogger().info(DynamicReleaseProcessor.TAG, "change status " + this.processor.status + " to " + message.what);
        // The status is written before dispatch, so an unmatched code such as 1 or 8 is still
        // stored even though no step runs.
        this.processor.status = message.what;
        switch (message.what) {
            case 2:
                this.processor.queryDynamicReleaseInfo();
                return;
            case 3:
                // For codes 3 and 4 obj must be a List, and for code 6 a PatchInfo, or the cast
                // throws ClassCastException.
                this.processor.prepareBundle((List) message.obj);
                return;
            case 4:
                this.processor.replaceBundle((List) message.obj);
                return;
            case 5:
                this.processor.rollback();
                return;
            case 6:
                this.processor.hotpatch((PatchInfo) message.obj);
                return;
            case 7:
                this.processor.finish();
                return;
            default:
        }
    }
}
