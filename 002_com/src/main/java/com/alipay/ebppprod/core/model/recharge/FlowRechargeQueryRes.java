package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 返回对象.
 */
public class FlowRechargeQueryRes extends BaseRespVO implements Serializable {

    /**
     * 手机号
     */
    public String                 mobile;
    /**
     * 手机运营商
     */
    public String                 catName;
    /**
     * 所在省份
     */
    public String                 areaName;
    /**
     * 展示运营商名
     */
    public String                 showCatname;
    /**
     * F1产品信息
     */
    public List<FlowRechargeVo>   localFlowRechargeVos;

    /**
     * F2产品信息
     */
    public List<FlowRechargeVo>   globalFlowRechargeVos;

}
