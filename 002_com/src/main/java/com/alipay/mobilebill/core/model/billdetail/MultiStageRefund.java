/*
 * Serializable refund stage whose amount, description, status, success time and tool name are
 * strings, with its NodeRefund steps in stageNodes.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;
import java.util.List;

public class MultiStageRefund extends ToString
  implements Serializable
{
  public String stageAmount;
  public String stageDesc;
  public List<NodeRefund> stageNodes;
  public String stageStatus;
  public String stageSuccTime;
  public String toolName;
}
