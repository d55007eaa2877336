package com.alipay.kbcontent.prod.biz.rpc.service.api;

import com.alipay.kbcontent.prod.common.service.facade.request.content.ContentListQueryReq;
import com.alipay.kbcontent.prod.common.service.facade.result.content.ContentListQueryResp;

/**
 * RPC interface of the content list query (headline pages); calls go through the RPC service's proxy.
 */
public interface ContentQueryRpcService {

    ContentListQueryResp queryContentList(ContentListQueryReq request);
}
