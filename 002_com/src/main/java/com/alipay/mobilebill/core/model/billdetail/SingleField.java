/*
 * One display field: type, value, template id and location page, all plain strings.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

public class SingleField extends ToString
  implements Serializable
{
  public String locationPage;
  public String templateId;
  public String type;
  public String value;
}
