/*
 * Wire message holding the order number of a bill to close; fillTagValue sets orderNo for tag 1
 * and ignores other tags, and equality and hashing use orderNo alone.
 */
package com.alipay.ebppprod.core.model.recharge;

import com.squareup.wire.Message;

public final class CloseBillReq extends Message
{

  public static final int TAG_ORDERNO = 1;
  
  public static final String DEFAULT_ORDERNO = "";

  /**
   * 订单号
   */
  public String orderNo;

  public CloseBillReq() {}

  public CloseBillReq(CloseBillReq src)
  {
    super();
    if (src == null) return;
    this.orderNo = src.orderNo;
  }

  public final boolean equals(Object obj)
  {
    if (obj == this) return true;
    if (!(obj instanceof CloseBillReq)) return false;
    CloseBillReq o = (CloseBillReq)obj;
    return equals(orderNo, o.orderNo);
  }

  public final int hashCode()
  {
    // Caches the hash in the inherited hashCode field, where 0 means unset, so a null orderNo,
    // hashing to 0, is recomputed on every call.
    int result = hashCode;
    return result != 0 ? result : (
      hashCode = (orderNo != null ? orderNo.hashCode() : 0));
  }

  public final CloseBillReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
      case TAG_ORDERNO:
        orderNo = ((String)value);
        break;
    }
    return this;
  }
}
