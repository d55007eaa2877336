/*
 * Serializable refund node whose amount, description, status and operation time are all kept as
 * strings.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

public class NodeRefund extends ToString
  implements Serializable
{
  public String nodeAmount;
  public String nodeDesc;
  public String nodeStatus;
  public String operateTime;
}
