/*
 * Upload contract whose methods return nothing, unlike UploadService; uploadImage is overloaded
 * for UploadRequest and JsonUploadRequest.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

public interface Uploader {

    void upload(UploadRequest uploadRequest);

    void uploadImage(UploadRequest uploadRequest);

    void uploadBehavior(UploadRequest uploadRequest);

    void uploadImage(JsonUploadRequest uploadRequest);

    void uploadMirrorImage(UploadRequest uploadRequest);

    void updateConfig(UpdateConfigRequest updateConfigRequest);

}
