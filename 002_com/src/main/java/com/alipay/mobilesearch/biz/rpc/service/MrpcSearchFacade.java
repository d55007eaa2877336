package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobilesearch.biz.search.hybird.MSearchRequestHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

/**
 * Search contract taking the hybird request type and returning its result type.
 */
public interface MrpcSearchFacade {

    MSearchResultHybirdPB search(MSearchRequestHybirdPB request);

}
