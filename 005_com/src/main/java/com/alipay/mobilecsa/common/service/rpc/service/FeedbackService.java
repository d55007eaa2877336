/*
 * Declares a single RPC call that sends a user feedback request and returns the shared base
 * response type.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.UserFeedbackClientRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

/**
 * The only method carries the addUserFeedback operation type together with the login and signature
 * check annotations.
 */
public interface FeedbackService {
    
    /**
     * 提交用户反馈
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.mobilecsa.addUserFeedback")
    @CheckLogin
    @SignCheck
    public BaseRpcResponse addUserFeedback(UserFeedbackClientRequest request);


}
