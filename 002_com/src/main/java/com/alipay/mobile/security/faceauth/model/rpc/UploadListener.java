/*
 * Callbacks for upload results, one per outcome kind; config results arrive as
 * UpdateConfigResponse.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

public interface UploadListener {

    void onSuccess(UploadResponse response);

    void onUpMirrorBehavior(UploadResponse response);

    void onUpBehavior(UploadResponse response);

    void onUpConfig(UpdateConfigResponse response);
}
