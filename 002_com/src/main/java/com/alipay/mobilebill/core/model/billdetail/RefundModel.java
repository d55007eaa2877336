/*
 * Root of the refund data: a total amount string plus its SingleBatchRefund batches in fundBatch.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.common.service.model.ToString;

import java.io.Serializable;
import java.util.List;

public class RefundModel extends ToString
  implements Serializable
{
  public List<SingleBatchRefund> fundBatch;
  public String totalAmount;
}
