package com.alipay.minicenter.common.service.rpc.api;

import com.alipay.minicenter.common.service.rpc.request.QueryReleationMiniAppRequestPB;
import com.alipay.minicenter.common.service.rpc.result.QueryReleationMiniAppResultPB;

/**
 * description: rpc service for delicated app product
 */
public interface MiniAppQueryRpcService {
    /**
     * query delicated products by APP_ID
     */
    QueryReleationMiniAppResultPB queryRelationMiniApp(QueryReleationMiniAppRequestPB para);
}
