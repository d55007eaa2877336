package com.alipay.kbevaluation.common.service.rpc.request.rqy;

import com.alipay.kbevaluation.common.service.rpc.request.common.BaseRpcReq;

import java.io.Serializable;
import java.util.Map;

/**
 * 热气蛹
 */
public class RqyQueryReq extends BaseRpcReq implements Serializable {

    /**
     * 全城参数
     */
    public String wholeCity;

    /**
     * 扩展参数(tabId,listId,poiId,detailId等 属性干活)
     */
    public Map extInfo;

    /**
     * network
     */
    public String network;

    /**
     * 协议
     */
    public String protocol;

    /**
     * userId
     */
    public String userId;

    /**
     * 行业ID
     */
    public String catId;

}
