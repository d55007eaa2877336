package com.alipay.ebppprod.core.model.recharge;

import java.io.Serializable;

/**
 * 电子券.
 */
public class EcardVO implements Serializable {

    /** 产品分类. */
    public String             bizType;

    /** 渠道类型. */
    public String             channelType;

    /** 面值. */
    public String             facePrice;

    /** 商品ID. */
    public String             itemId;

    /** 扩展信息. */
    public String             extend;

    /** 优惠价. */
    public String             promotionPrice;

    /** 实际展示价格. */
    public String             showedPrice;
    
    /** 是否是无货状态. */
    public boolean            absence;
}
