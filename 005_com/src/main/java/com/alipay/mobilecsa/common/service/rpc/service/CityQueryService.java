package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.CityRequest;
import com.alipay.mobilecsa.common.service.rpc.request.city.QueryCitiesRequestPB;
import com.alipay.mobilecsa.common.service.rpc.response.CityQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.city.QueryCitiesResponsePB;

/**
 * 城市查询服务接口
 *
 */
public interface CityQueryService {

    /**
     * 查询城市列表
     *
     * @param request 
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.cityQuery")
    public CityQueryResponse queryAllCity(CityRequest request);

    /**
     * 城市查询(新接口)
     */
    public QueryCitiesResponsePB queryCities(QueryCitiesRequestPB request);

}
