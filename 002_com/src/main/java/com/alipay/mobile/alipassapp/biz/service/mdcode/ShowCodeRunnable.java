/*
 * Shows the code preloaded in the params at startup through the same success path as a queried
 * code, then clears the thread's operation field.
 */
package com.alipay.mobile.alipassapp.biz.service.mdcode;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.MerchantDynamicCodeOperation.MDCode;

final class ShowCodeRunnable implements Runnable {
    final DynamicCodeThread thread;
    final MDCode code;

    ShowCodeRunnable(DynamicCodeThread thread, MDCode code) {
        this.thread = thread;
        this.code = code;
    }

    public final void run() {
        this.thread.logger.debug("Show code at init time.");
        this.thread.notifySuccessResult(this.thread.operation.getFormat(), this.code.getCode(), this.thread.operation.getAltText());
        this.thread.operation = null;
    }
}
