/*
 * Describes one product in the original query's global and local lists; its field set matches
 * FlowRechargeProductVO field for field.
 */
package com.alipay.mobileprod.biz.flow.vo;

import java.io.Serializable;

public class FlowRechargeVo implements Serializable {

  public String itemId;
  public String title;
  public String type;
  public String simpleDesc;
  /**
   * Prices and flags here are strings as well, so numeric use requires parsing.
   */
  public String stdPrice;
  public String facePrice;
  public String promotionPrice;
  public String sendDesc;
  public String termOfValidity;
  public String productDesc;
  public String timeLimit;
  public String isActivity;
  public String isWhite;
  public String beginOfValidity;
  public String isHuiItem;
  public String isInvalidMonthly;
  public String priceExtContent;
  public String soldOff;
}
