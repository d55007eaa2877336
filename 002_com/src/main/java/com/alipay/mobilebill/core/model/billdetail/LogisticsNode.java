/*
 * One logistics step: a description, a time kept as a string, and a flag marking the current node.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;

public class LogisticsNode extends ToString
  implements Serializable
{
  public String desc;
  public boolean isCurrentNode;
  public String time;
}
