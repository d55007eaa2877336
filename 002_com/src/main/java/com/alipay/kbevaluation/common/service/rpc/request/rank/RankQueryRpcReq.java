package com.alipay.kbevaluation.common.service.rpc.request.rank;

import com.alipay.kbevaluation.common.service.rpc.request.common.BaseRpcReq;

import java.io.Serializable;
import java.util.Map;

/**
 * 榜单请求
 */
public class RankQueryRpcReq extends BaseRpcReq implements Serializable {

    /**
     * 上一屏最后一个商户ID
     */
    public String lastShopId;

    /**
     * 榜单ID
     */
    public String rankId;

    /**
     * 是否需要榜单下部的左侧菜单
     */
    public boolean needMenu;

    /**
     * 榜单额外参数
     */
    public Map data;

}
