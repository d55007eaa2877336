/*
 * Declares three search calls: a general one, a khome one and a leads one. Each takes its own
 * request type, and all three return the same SearchResult type.
 */
package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobilesearch.common.service.facade.request.KHomeSearchRequest;
import com.alipay.mobilesearch.common.service.facade.request.LeadsRequest;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

public interface SearchFacade {

    SearchResult search(SearchRequest request);

    SearchResult khomeSearch(KHomeSearchRequest request);

    SearchResult searchLeads(LeadsRequest request);

}
