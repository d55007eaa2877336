/*
 * Serializable plain holder with the same four public fields and no methods.
 */
package com.alipay.mobilerelation.common.service.facade.model;

import java.io.Serializable;
import java.util.List;

public class PropertyVO
  implements Serializable
{
  public String property;
  public String propertyId;
  public List targetUserIds;
  public String userId;
}
