/*
 * Describes one flow recharge product offer with its prices, coupon, shelf, validity and display
 * details. Every field is a String, so flags such as soldOff and canUseCoupon and prices such as
 * stdPrice travel as text.
 */
package com.alipay.ebppprod.core.model.recharge;

import java.io.Serializable;

/**
 * Instances are listed in FlowFaceVO.items, one list per flow amount, and reach the client through
 * FlowRechargeProductQueryRes.faces.
 */
public class FlowRechargeProductVO implements Serializable{

  /**
   * 标准价
   */
  public String           stdPrice;

  /**
   * 面值
   */

  public String           facePrice;
  
  /**
   * 优惠价
   */
  public String           promotionPrice;

  /**
   * 可用优惠券题目
   */

  public String           instCouponDesc;

  /**
   * 可用优惠券id
   */

  public String           instCouponId;

  /**
   * 优惠券价格
   */

  public String           couponPrice;

  /**
   * 商品列表优惠券隐藏时间
   */

  public String           timeLimit;

  /**
   * 是否上下架
   */

  public String           soldOff;

  /**
   * 简要描述
   */

  public String           simpleDesc;

  /**
   * 产品描述
   */

  public String           productDesc;

  /**
   * 否是月包叠加包
   */

  public String           isInvalidMonthly;

  /**
   * 优惠券链接
   */

  public String           couponUrl;

  /**
   * 是否有券
   */

  public String           canUseCoupon;

  // 商品ID
  public String           itemId;

  // 扩展信息
  public String           extend;
  
  /**
   * 内容
   */
  public String           title;



  public String           sendDesc;

  public String           isWhite;
  
  /**
   * 有效月数
   */
   public String		  termOfValidity;
   
  public String           type;
  
  /**
   * 是否为活动
   */
  public String           isActivity;
  
  /**
   * 起始有效期
   */
  public String           beginOfValidity;
  
  /**
   * 是否为内部优惠个人惠
   */
  public String 		  isHuiItem;
  /**
   * 价格高亮显示
   */
  public String           priceExtContent;

}
