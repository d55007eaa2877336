package com.alipay.mobileinno.biz.outservice.rpc.api;

import com.alipay.mobileinno.biz.outservice.rpc.request.SFSUploadReq;
import com.alipay.mobileinno.biz.outservice.rpc.response.SFSUploadResult;

/**
 * RPC interface of the file store; calls go through the RPC service's proxy.
 */
public interface SFSResourceRpcService {

    SFSUploadResult sfsUpload(SFSUploadReq request);
}
