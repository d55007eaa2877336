package com.alipay.kbevaluation.common.service.rpc.request.nearby;

import com.alipay.kbevaluation.common.service.rpc.request.common.BaseRpcReq;

import java.io.Serializable;

/**
 * 附近新增浮层服务
 */
public class ShopFloatLayerRpcReq extends BaseRpcReq implements Serializable {

    /**
     * 商户ID
     */
    public String shopId;

    /**
     * 访问协议
     */
    public String protocol;

}
