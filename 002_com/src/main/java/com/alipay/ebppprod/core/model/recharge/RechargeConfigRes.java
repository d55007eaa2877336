package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 手机话费充值配置信息
 */
public class RechargeConfigRes extends BaseRespVO implements Serializable {

    /** 充值地址. */
    public String               resultUrl;

    /** flow充值地址. */
    public String               flowResultUrl;

    /** 维护公告. */
    public String               maintNotice;

    /** 是否显示F1、F2充值. */
    public boolean              showFlowRecharge;

    /** crp充值方式. */
    public String               crpMode;

    /** csh充值方式. */
    public String               cshMode;

    /** 底部列表. */
    public List<RechargConfigMenuItem> bottomItems;

    /** 首页信息. */
    public List<RechargConfigMenuItem> navItems;

}
