/*
 * Declares one remote search call that takes a hybrid search request message and returns a hybrid
 * search result message.
 */
package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesearch.biz.search.hybird.MSearchRequestHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

public interface MrpcSearchFacade {

    @OperationType("alipay.publicplatform.mobilesearch.hybirdsearch")
    MSearchResultHybirdPB search(MSearchRequestHybirdPB request);

}
