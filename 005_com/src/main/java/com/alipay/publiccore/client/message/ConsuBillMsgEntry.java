/*
 * Message entry for a consumption bill: a title, name/value rows in data, an action type and
 * parameter, and a map of extra string info.
 */
package com.alipay.publiccore.client.message;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConsuBillMsgEntry extends BaseMsgEntry  implements Serializable
{
  public List<MsgNameValuePair> data;
  public String actionType = null;
  public String title;
  public String actionParam = null;
  public Map<String, String> extInfo;
}
