/*
 * Serializable logistics data: a JSON string field plus a list of LogisticsNode entries.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

public class LogisticsModel extends ToString
  implements Serializable
{
  public String logisticsInfoJson;
  public List<LogisticsNode> nodes;
}
