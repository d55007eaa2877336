package com.alipay.kbevaluation.common.service.rpc.request.nearby;

import com.alipay.kbevaluation.common.service.rpc.request.common.BaseRpcReq;

import java.io.Serializable;
import java.util.Map;

/**
 * 附近服务
 */
public class NearbyQueryRpcReq extends BaseRpcReq implements Serializable {

    /**
     * userId
     */
    public String userId;

    /**
     * 行业ID
     */
    public String catId;

    /**
     * 翻页数
     */
    public int pageNo;

    /**
     * 网络状态
     */
    public String network;

    /**
     * 扩展参数，不同类型信息
     */
    public Map extInfo;

    /**
     * 全城比较参数
     */
    public String wholeCity;

    /**
     * 访问协议
     */
    public String protocol;

    /**
     * tabNo
     */
    public int tabNo;

}
