package com.alipay.minicenter.common.service.rpc.api;

import com.alipay.minicenter.common.service.rpc.request.MiniAppKeepRequestPB;
import com.alipay.minicenter.common.service.rpc.result.MiniAppKeepOperationResultPB;

/**
 * 小程序收藏、取消收藏
 */
public interface MiniAppKeepAddRpcService {
    /**
     * 收藏、取消收藏小程序
     */
    MiniAppKeepOperationResultPB addKeep(MiniAppKeepRequestPB miniAppKeepRequestPB);
}
