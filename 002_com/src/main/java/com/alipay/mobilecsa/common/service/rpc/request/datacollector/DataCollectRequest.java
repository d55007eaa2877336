/*
 * Serializable request data pairing a sceneCode string with a clickData map, both added to
 * BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.datacollector;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;
import java.util.Map;

public class DataCollectRequest extends BaseRpcRequest implements Serializable {
    /**
     * clickData is a raw Map, so its entry types are unchecked.
     */
    public Map clickData;
    public String sceneCode;
}
