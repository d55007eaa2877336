/*
 * Button description with name, type, grade, action type and action parameter as strings, plus a
 * string-to-string extInfos map.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class SingleButton extends ToString
  implements Serializable
{
  public String actionParam;
  public String actionType;
  public Map<String, String> extInfos;
  public String grade;
  public String name;
  public String type;
}
