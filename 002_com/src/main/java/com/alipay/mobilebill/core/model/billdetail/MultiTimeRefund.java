/*
 * Serializable grouping of NodeRefund entries in timeNodes under a single tool name.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

public class MultiTimeRefund extends ToString
  implements Serializable
{
  public String toolName;
  public List<NodeRefund> timeNodes;
}
