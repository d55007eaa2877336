/*
 * RPC model for the city list query that remembers the checksum of the list the app already holds.
 * Before each request that checksum is copied into the request; matchMd5 then tells whether the
 * server answered with the same checksum, meaning the held list is still current.
 */
package com.alipay.android.phone.o2o.common.city;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilecsa.common.service.rpc.request.city.QueryCitiesRequestPB;
import com.alipay.mobilecsa.common.service.rpc.response.city.QueryCitiesResponsePB;
import com.alipay.mobilecsa.common.service.rpc.service.CityQueryService;

public class CityQueryRpcModel extends BaseRpcModel<CityQueryService, QueryCitiesResponsePB, QueryCitiesRequestPB> {
    private String mRequestMd5;

    public CityQueryRpcModel() {
        super(CityQueryService.class, new QueryCitiesRequestPB());
    }

    String getRequestMd5() {
        return this.mRequestMd5;
    }

    /**
     * False when the response is null or carries no checksum; true only when its checksum equals
     * the one last set here.
     */
    public boolean matchMd5(QueryCitiesResponsePB responsePB) {
        return (responsePB == null || StringUtils.isEmpty(responsePB.cityMd5)) ? false : StringUtils.equals(this.mRequestMd5, responsePB.cityMd5);
    }

    @Override
    protected QueryCitiesResponsePB requestData(CityQueryService service) {
        // Copied on every call, so a checksum set with setRequestMd5 takes effect from the next
        // request.
        this.mRequest.cityMd5 = this.mRequestMd5;
        return service.queryCities(this.mRequest);
    }

    public void setRequestMd5(String md5) {
        this.mRequestMd5 = md5;
    }
}
