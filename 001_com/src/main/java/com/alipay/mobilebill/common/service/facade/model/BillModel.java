/*
 * Serializable bill block: a title, an ordered list of PropetyDataModel key/value rows and a free
 * String map.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BillModel
  implements Serializable
{
  public List<PropetyDataModel> data;
  public Map<String, String> extInfo;
  public String title;
}
