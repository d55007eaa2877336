/*
 * Declares a single remote call, complain, which takes a ComplainReq and returns the generic
 * BaseRpcResponse.
 */
package com.alipay.mobilechat.biz.outservice.rpc.api;

import com.alipay.mobilechat.biz.outservice.rpc.request.ComplainReq;
import com.alipay.mobilechat.biz.outservice.rpc.response.BaseRpcResponse;

public interface SecureRpcService {


    /**
     * 举报
     */
    BaseRpcResponse complain(ComplainReq complainReq);

}
