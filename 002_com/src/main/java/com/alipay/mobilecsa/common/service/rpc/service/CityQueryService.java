/*
 * RPC contract for city lookup with two parallel entry points: queryAllCity with the plain request
 * and response types, and queryCities with the types from the city package whose names end in PB.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.CityRequest;
import com.alipay.mobilecsa.common.service.rpc.request.city.QueryCitiesRequestPB;
import com.alipay.mobilecsa.common.service.rpc.response.CityQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.city.QueryCitiesResponsePB;

public interface CityQueryService {

    /**
     * 城市查询(老接口)
     */
    public CityQueryResponse queryAllCity(CityRequest cityRequest);
    /**
     * 城市查询(新接口)
     */
    public QueryCitiesResponsePB queryCities(QueryCitiesRequestPB request);
}
