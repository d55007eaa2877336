package com.alipay.minicenter.common.service.rpc.api;

import com.alipay.minicenter.common.service.rpc.request.MiniAppAuthInfoQueryRequestPB;
import com.alipay.minicenter.common.service.rpc.result.MiniAppAuthInfoQueryResultPB;

/**
 * 支付宝小程序中心服务端通过appId和userId查询授权相关信息接口
 */
public interface MiniAppAuthInfoQueryRpcService {
    /**
     * 查询授权信息接口
     */
    MiniAppAuthInfoQueryResultPB queryAuthInfo(MiniAppAuthInfoQueryRequestPB miniAppAuthInfoQueryRequestPB);
}
