/*
 * Runs upload requests asynchronously through one shared client instance. Each added request gets
 * its own action controller, which is attached both to the request and to the future wrapping an
 * upload worker. The future is submitted to the app's task executor and also registered with the
 * controller, so stopping or cancelling through the controller can cancel the running task.
 */
package com.alipay.mobile.common.nbnet.biz.upload;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.nbnet.api.upload.NBNetUploadClient;
import com.alipay.mobile.common.nbnet.api.upload.NBNetUploadRequest;
import com.alipay.mobile.common.nbnet.api.upload.NBNetUploadResponse;
import com.alipay.mobile.common.nbnet.biz.util.NBNetEnvUtils;
import com.alipay.mobile.common.transport.concurrent.TaskExecutorManager;

import java.util.concurrent.FutureTask;

/**
 * Default implementation for NBNetUploadClient
 */
public class DefaultNBNetUploadClient implements NBNetUploadClient {

    /** instance */
    private static DefaultNBNetUploadClient instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private DefaultNBNetUploadClient() {
        super();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * get instance
     */
    public static final DefaultNBNetUploadClient getInstance() {
        // Double-checked creation: the unlocked check avoids locking once the instance exists, and
        // the recheck inside the lock keeps two first callers from both creating one.
        if (null != instance)
            return instance;

        synchronized (DefaultNBNetUploadClient.class) {
            if (null != instance)
                return instance;

            instance = new DefaultNBNetUploadClient();
        }

        return instance;
    }

    /**
     * @see NBNetUploadClient#addUploadTask(NBNetUploadRequest)
     */
    @Override
    public FutureTask<NBNetUploadResponse> addUploadTask(NBNetUploadRequest upload) {
        //stop controller
        NBNetUploadActionController actionContoller = new NBNetUploadActionController();

        //set action controller
        upload.setNBNetActionController(actionContoller);

        //build future
        UploadZFutureTask uploadFuture = new UploadZFutureTask(new NBNetUploadWorker(upload));
        // The future keeps the same controller that the request holds, so either side reaches the
        // same stop state.
        uploadFuture.actionController = actionContoller;

        //execute upload now
        TaskExecutorManager.getInstance(NBNetEnvUtils.getContext()).execute(uploadFuture);

        //mark the future
        actionContoller.addFuture(uploadFuture);

        //return the future
        return uploadFuture;
    }

}
