/*
 * Base request plus shopId and latitude and longitude doubles, held apart from the inherited x and
 * y.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class JudgeDistanceRequest extends BaseRpcRequest implements Serializable {
    public double latitude;
    public double longitude;
    public String shopId;
}
