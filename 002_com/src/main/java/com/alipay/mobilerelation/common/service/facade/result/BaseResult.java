/*
 * Serializable base for service results, holding a success flag, a numeric code and a description.
 */
package com.alipay.mobilerelation.common.service.facade.result;

import java.io.Serializable;

public class BaseResult
  implements Serializable
{
  public int resultCode;
  public String resultDesc;
  public boolean success;
}
