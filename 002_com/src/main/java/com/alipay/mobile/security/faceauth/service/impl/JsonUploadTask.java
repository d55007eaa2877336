/*
 * Runnable that passes a single JsonRequest to the RPC service's upload watch thread, so the
 * upload runs on whatever executor or thread runs this task.
 */
package com.alipay.mobile.security.faceauth.service.impl;

import com.alipay.mobile.security.faceauth.model.rpc.JsonRequest;

final class JsonUploadTask implements Runnable {

    final JsonRequest request;
    final FaceRpcServiceImpl rpcService;

    JsonUploadTask(FaceRpcServiceImpl faceRpcServiceImpl, JsonRequest jsonRequest) {
        rpcService = faceRpcServiceImpl;
        request = jsonRequest;
    }

    public final void run() {
        rpcService.mUploadWatchThread.uploadJsonInfo(request);
    }
}
