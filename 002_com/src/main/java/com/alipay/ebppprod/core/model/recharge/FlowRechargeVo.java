package com.alipay.ebppprod.core.model.recharge;

import java.io.Serializable;

/**
 * 面值.
 */
public class FlowRechargeVo implements Serializable {

    /**
     * 流量描述
     */
    public String             productDesc;
    /**
     * 面值
     */
    public String             facePrice;
    /**
     * 优惠价
     */
    public String             promotionPrice;

	/**
	 * 产品类型
	 */
	public String             type;
	
	/**
	 * 产品代码
	 */
	public String             itemId;

}
