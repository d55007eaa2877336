/*
 * Serializable transaction row; amounts and dates are all Strings, so callers must parse them
 * before any arithmetic.
 */
package com.alipay.mobilebill.biz.shared.acctrans.model;

import java.io.Serializable;

public class TransListVO
  implements Serializable
{
  public String balance;
  public String date;
  public String money;
  public String simpleDate;
  public String transInstitution;
  public String transLogId;
  public String transMemo;
  public String transType;
}
