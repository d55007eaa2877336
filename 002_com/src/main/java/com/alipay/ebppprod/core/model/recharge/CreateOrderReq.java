package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

/**
 * 创建手机充值订单请求的VO.
 */
public class CreateOrderReq extends BaseReqVO implements Serializable {

	/** 充值手机号码. */
    public String             mobile;

    /** 面值，单位元. */
    public String             facePrice;

    /** 充值商品ID. */
    public String             itemId;

    /** 第三方流水号. */
    public String             sourceId;

    /** 渠道类型 */
    public String             channelType;

    /** 应用ID */
    public String             appId;

    /** 创建来源 */
    public String             createSource;
    
    /** 额外信息 */
    public String             extend;
    
    /** 支付活动信息 */
    public String             activity;
    
    /** 场景码 */
    public String             sceneCode;
    
    /** 优惠价(元) */
    public String             promotionPrice;
    
    /** 前端展示价格 */
    public String             showedPrice;
    
    /** 推广信息 */
    public String             promotion;
    
    /** 手机号来源 */
    public String             mobileSource;
}
