/*
 * Serializable contact descriptor: identifying strings, an extension String map and two boolean
 * flags that default to false.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;
import java.util.Map;

public class ContactData
  implements Serializable
{
  public String bizSubType;
  public String contactId;
  public Map<String, String> extInfos;
  public String inOut;
  public String instId;
  public boolean needMarkName;
  public boolean originCardNumber;
}
