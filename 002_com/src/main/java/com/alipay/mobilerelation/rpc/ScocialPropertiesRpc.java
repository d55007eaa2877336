/*
 * Two argument-free remote calls: enable92 returns the facade BaseResult, and getStatus92 returns
 * a GetStatus92Result.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.rpc.response.GetStatus92Result;

public interface ScocialPropertiesRpc {
    /**
     * 标记开启付款授权设置，用户收到消息才展示标记为开启
     */
    public BaseResult enable92();

    public GetStatus92Result getStatus92();
}
