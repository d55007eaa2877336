package com.alipay.kbcontentprod.common.service.rpc.api.content;

import com.alipay.kbcontentprod.common.service.rpc.request.RecommendAuthorRpcReq;
import com.alipay.kbcontentprod.common.service.rpc.result.RecommendAuthorResp;

/**
 * 头条查询
 */
public interface HeadlineQueryRpcService {
    RecommendAuthorResp recommendAuthor(RecommendAuthorRpcReq req);
}
