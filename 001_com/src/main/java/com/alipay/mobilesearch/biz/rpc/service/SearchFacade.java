package com.alipay.mobilesearch.biz.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilesearch.common.service.facade.request.KHomeSearchRequest;
import com.alipay.mobilesearch.common.service.facade.request.LeadsRequest;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

/**
 * 搜索Rpc服务接口
 *
 */
public interface SearchFacade {

    /**
     * 根据参数执行搜索
     *
     * @param request
     * @return
     */
    @OperationType("alipay.publicplatform.mobilesearch.search")
    @SignCheck
    @CheckLogin
    public SearchResult search(SearchRequest request);

    /**
     * 根据参数执行搜索
     *
     * @param request
     * @return
     */
    @OperationType("alipay.publicplatform.mobilesearch.searchKHome")
    @SignCheck
    @CheckLogin
    public SearchResult khomeSearch(KHomeSearchRequest request);

    /**
     * 根据参数执行SearchLeads搜索
     *
     * @param request
     * @return
     */
    @OperationType("alipay.publicplatform.mobilesearch.searchLeads")
    @SignCheck
    @CheckLogin
    public SearchResult searchLeads(LeadsRequest request);
}
