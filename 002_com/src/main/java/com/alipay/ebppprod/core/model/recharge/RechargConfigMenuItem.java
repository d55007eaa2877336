package com.alipay.ebppprod.core.model.recharge;

import java.io.Serializable;

/**
 * 配置的充值产品分类信息
 */
public class RechargConfigMenuItem implements Serializable {

    /** 图标地址. */
    public String             icon;

    /** 产品名称. */
    public String             title;

    /** 充值产品码. */
    public String             code;
    
    /** 充值地址. */
    public String             url;
}
