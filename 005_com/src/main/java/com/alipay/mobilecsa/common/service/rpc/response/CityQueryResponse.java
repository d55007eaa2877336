package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;

import java.io.Serializable;
import java.util.List;

/**
 * city query response object
 */
public class CityQueryResponse extends BaseRpcResponse implements Serializable {

    /** the city list */
    public List<CityInfo>     cityList;

}
