package com.alipay.mobile.common.nbnet.biz.upload;

import com.alipay.mobile.common.nbnet.api.upload.NBNetUploadResponse;

import java.util.concurrent.FutureTask;

/**
 * The future of one upload: runs its worker; cancelling it also stops the upload through the
 * upload's controller.
 */
public class UploadZFutureTask extends FutureTask<NBNetUploadResponse> {

    NBNetUploadActionController actionController;

    public UploadZFutureTask(NBNetUploadWorker worker) {
        super(worker);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (actionController != null) {
            actionController.cancel();
        }
        return cancelled;
    }
}
