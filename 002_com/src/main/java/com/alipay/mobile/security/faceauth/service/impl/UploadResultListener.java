/*
 * Adapts upload outcomes to the RPC service's listener. A successful upload response is converted
 * into a BioFragmentResponse carrying the error code, picture token, suggestion and success flag.
 */
package com.alipay.mobile.security.faceauth.service.impl;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.workspace.BioFragmentResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UpdateConfigResponse;
import com.alipay.mobile.security.faceauth.model.rpc.UploadListener;
import com.alipay.mobile.security.faceauth.model.rpc.UploadResponse;

final class UploadResultListener implements UploadListener {
    final FaceRpcServiceImpl rpcService;

    UploadResultListener(FaceRpcServiceImpl faceRpcServiceImpl) {
        rpcService = faceRpcServiceImpl;
    }

    public final void onSuccess(UploadResponse uploadresponse) {
        // The listener is read from the service on every call, so a listener set later still
        // receives later responses. Nothing happens when the listener or response is null.
        if (rpcService.mFaceRpcListener != null && uploadresponse != null) {
            BioLog.i("UploadWatchThread:" + uploadresponse.toString());
            BioFragmentResponse bioresponse = new BioFragmentResponse();
            bioresponse.errorCode = uploadresponse.getErrorCode();
            bioresponse.token = uploadresponse.getPicToken();
            bioresponse.suggest = uploadresponse.getSuggest();
            bioresponse.isSucess = uploadresponse.isSuccess();
            rpcService.mFaceRpcListener.onResponse(bioresponse);
        }
    }

    /**
     * Behaviour, mirror-behaviour and config-update responses are accepted but ignored.
     */
    public final void onUpBehavior(UploadResponse uploadresponse) {

    }

    public final void onUpMirrorBehavior(UploadResponse uploadresponse) {

    }

    public final void onUpConfig(UpdateConfigResponse updateconfigresponse) {

    }
}
