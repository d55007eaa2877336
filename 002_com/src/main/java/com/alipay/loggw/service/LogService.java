package com.alipay.loggw.service;

import com.alipay.loggw.model.RequestParam;
import com.alipay.loggw.model.ResponseData;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * RPC facade of the log gateway, reached through RpcService.getRpcProxy.
 */
public interface LogService {
    /**
     * Uploads the logs of the request.
     */
    @OperationType("alipay.loggw.submitLog")
    ResponseData submitLog(RequestParam requestParam);
}
