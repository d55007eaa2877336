/*
 * Serializable String key/value pair; BillModel keeps a list of these.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;

public class PropetyDataModel
  implements Serializable
{
  public String key;
  public String value;
}
