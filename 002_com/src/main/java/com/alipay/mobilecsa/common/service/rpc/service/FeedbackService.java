/*
 * RPC contract with one call that submits client user feedback and is declared to return only the
 * base response type.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.UserFeedbackClientRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

public interface FeedbackService {
    /**
     * 用户意见
     */
    public BaseRpcResponse addUserFeedback(UserFeedbackClientRequest addFeedbackRequest);
}
