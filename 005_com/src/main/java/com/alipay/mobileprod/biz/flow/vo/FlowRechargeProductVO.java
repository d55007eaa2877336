/*
 * Describes one purchasable data-plan product in the V901 response, with every attribute,
 * including prices and flags, held as a string.
 */
package com.alipay.mobileprod.biz.flow.vo;

import java.io.Serializable;

public class FlowRechargeProductVO implements Serializable {

  public String itemId;
  public String title;
  public String type;
  public String simpleDesc;
  /**
   * All three price fields are strings, so any arithmetic on them needs parsing first.
   */
  public String stdPrice;
  public String facePrice;
  public String promotionPrice;
  public String sendDesc;
  public String termOfValidity;
  public String timeLimit;
  public String productDesc;
  //    0代表非活动，1代表普通活动(不赠送流量)，2代表加送流量类活动，3直充
  public String isActivity;
  public String isWhite;
  public String beginOfValidity;
  public String isHuiItem;
  public String isInvalidMonthly;
  public String priceExtContent;
  public String soldOff;

}
