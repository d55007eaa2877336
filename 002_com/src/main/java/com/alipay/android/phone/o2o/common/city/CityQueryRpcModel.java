/*
 * Queries the city list from CityQueryService, sending a previously stored digest so the response
 * can be compared with it. setRequestMd5 must be called before the run, because requestData copies
 * the digest into the request when it sends.
 */
package com.alipay.android.phone.o2o.common.city;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.request.city.QueryCitiesRequestPB;
import com.alipay.mobilecsa.common.service.rpc.response.city.QueryCitiesResponsePB;
import com.alipay.mobilecsa.common.service.rpc.service.CityQueryService;

public class CityQueryRpcModel extends BaseRpcModel<CityQueryService, QueryCitiesResponsePB, QueryCitiesRequestPB>{

    private String requestMd5;

    public CityQueryRpcModel() {
        super(CityQueryService.class, new QueryCitiesRequestPB());
    }

    String getRequestMd5() {
        return requestMd5;
    }


    /**
     * True only when the response carries a non-empty cityMd5 equal to the digest that was sent. A
     * null response or an empty digest gives false.
     */
    public boolean matchMd5(QueryCitiesResponsePB response){
        return response != null && !StringUtils.isEmpty(response.cityMd5)
                && StringUtils.equals(this.requestMd5, response.cityMd5);
    }

    @Override
    protected QueryCitiesResponsePB requestData(CityQueryService service) {
        mRequest.cityMd5 = requestMd5;
        QueryCitiesResponsePB cityResponse = service.queryCities(mRequest);
        return cityResponse;
    }

    public void setRequestMd5(String requestMd5) {
        this.requestMd5 = requestMd5;
    }

}
