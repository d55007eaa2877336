package com.alipay.android.mobilesearch.biz.rpc.service;

import com.alipay.android.mobilesearch.biz.rpc.model.SearchRequest;
import com.alipay.android.mobilesearch.biz.rpc.model.SearchResult;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * The search RPC of the older search screen, reached through the RPC service's proxy.
 */
public interface SearchFacade {

    @OperationType("alipay.publicplatform.mobilesearch.search")
    SearchResult search(SearchRequest request);
}
