package com.alipay.kbevaluation.common.service.rpc.result.rank;

import com.alipay.kbevaluation.common.service.facade.result.common.BaseResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 榜单返回
 */
public class RankQueryRpcResp extends BaseResult implements Serializable {

    /**
     * 榜单编码
     */
    public String rankId;

    /**
     * 类型
     */
    public String rankType;

    /**
     * 是否还有下屏
     */
    public boolean hasMore;

    /**
     * 本屏最后一个商户ID
     */
    public String lastShopId;

    /**
     * 模板作用域
     */
    public Map blockTemplates;

    /**
     * 本屏对应的blocks（含品牌简介、品牌资质、榜单Title、商户、空状态等）
     */
    public List blocks;

    /**
     * 下拉Blocks（榜单左侧菜单）
     */
    public List menu;


}
