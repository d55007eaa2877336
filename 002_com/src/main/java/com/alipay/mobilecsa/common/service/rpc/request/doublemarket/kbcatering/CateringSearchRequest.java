/*
 * Serializable request data that adds three strings and a raw paramsMap to BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.doublemarket.kbcatering;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.Map;

public class CateringSearchRequest extends BaseRpcRequest implements Serializable {
    public String category;
    public String currentCity;
    /**
     * location is a single string, so any coordinate format is not enforced by this class.
     */
    public String location;
    public Map paramsMap;
}
