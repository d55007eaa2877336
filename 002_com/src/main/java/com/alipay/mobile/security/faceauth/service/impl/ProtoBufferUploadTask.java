/*
 * Runnable that passes one ProtoBufferRequest to the RPC service's upload watch thread, so the
 * protobuf upload runs on whichever thread executes this task.
 */
package com.alipay.mobile.security.faceauth.service.impl;

import com.alipay.mobile.security.faceauth.model.rpc.ProtoBufferRequest;

final class ProtoBufferUploadTask implements Runnable {

    final ProtoBufferRequest request;
    final FaceRpcServiceImpl rpcService;

    ProtoBufferUploadTask(FaceRpcServiceImpl faceRpcServiceImpl, ProtoBufferRequest protoBufferRequest) {
        rpcService = faceRpcServiceImpl;
        request = protoBufferRequest;
    }

    public final void run() {
        rpcService.mUploadWatchThread.uploadProtoBufferInfo(request);
    }
}
