package com.alipay.mobile.common.nbnet.api.upload;

import java.util.concurrent.FutureTask;

/**
 * Uploads files or data through nbnet.
 */
public interface NBNetUploadClient {

    /** Starts the upload at once; the future gives its response. */
    FutureTask<NBNetUploadResponse> addUploadTask(NBNetUploadRequest upload);
}
