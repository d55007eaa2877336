package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.FundManager;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 *   基金经理 及其参与管理的基金列表
 */
public class FundManagerOwnFundResult extends CommonResult implements Serializable {

    /**
     * 基金经理信息
     */
    public FundManager     fundManager;

    /**
     * 该基金经理参与管理的基金列表
     */
    public List    fundInfos;

    /**
     * 经理当前是否被用户支持。
     * true —— 已支持
     * false —— 未支持
     */
    public boolean  supported = true;

    /**
     * 经理被支持的人数
     */
    public int      supportCount;

}
