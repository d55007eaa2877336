/*
 * Upload contract with one method per request kind. UploadRequest and PbUploadRequest go through
 * the overloaded upload, while JsonUploadRequest, JsonRequest and ProtoBufferRequest each have
 * their own method. UpdateConfigRequest goes through uploadConfig, which returns
 * UpdateConfigResponse, and the rest return UploadResponse.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

import com.alipay.mobile.security.bio.service.BioServiceManager;

/** 上传服务
 * 
 */
public interface UploadService {

    void setBioSystemManager(BioServiceManager bioSystemManager);

    /** 上传请求 */
    UploadResponse upload(UploadRequest uploadRequest);

    /**
     * 上传用户信息
     * 
     * @param uploadRequest
     */
    UploadResponse uploadJsonInfo(JsonUploadRequest uploadRequest);

    /**
     * 上传用户信息
     *
     * @param uploadRequest
     */
    UploadResponse uploadJsonInfoEx(JsonRequest uploadRequest);

    /**
     * 上传用户信息
     *
     * @param uploadRequest
     */
    UploadResponse uploadProtoBufferInfo(ProtoBufferRequest uploadRequest);

    /**
     * 上传用户信息
     *
     * @param uploadRequest
     */
    UploadResponse upload(PbUploadRequest uploadRequest);

    /**
     * 上传配置
     * 
     * @param updateConfigRequest
     */
    UpdateConfigResponse uploadConfig(UpdateConfigRequest updateConfigRequest);

}
