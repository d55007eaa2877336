/*
 * Serializable monthly statistics holder; the month, two monthly values and a description are all
 * Strings.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;

public class StatistModel
  implements Serializable
{
  public String month;
  public String monthDec;
  public String monthInc;
  public String statistDesc;
}
