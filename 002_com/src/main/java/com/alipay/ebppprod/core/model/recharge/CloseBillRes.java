/*
 * Wire message with the result status and memo from closing a bill; fillTagValue fills one field
 * per tag, equality compares both fields, and the hash combines them.
 */
package com.alipay.ebppprod.core.model.recharge;

import com.squareup.wire.Message;

/** 核心关单返回结果. */
public final class CloseBillRes extends Message{
    
    public static final int TAG_RESULTSTATUS = 1;
    
    public static final int TAG_MEMO = 2;
    
    /**
     * Neither constructor applies these defaults; new instances start with both fields null.
     */
    public static final Integer DEFAULT_RESULTSTATUS = Integer.valueOf(101);
    
    public static final String DEFAULT_MEMO ="";
    
    /** 响应代码 */
    public Integer resultStatus;
    
    /** 响应文本 */
    public String memo;
    
    
    public CloseBillRes() {}

    public CloseBillRes(CloseBillRes src)
    {
      super();
      if (src == null) return;
      this.resultStatus = src.resultStatus;
      this.memo = src.memo;
    }

    public final boolean equals(Object obj)
    {
      if (obj == this) return true;
      if (!(obj instanceof CloseBillRes)) return false;
      CloseBillRes o = (CloseBillRes)obj;
      return equals(resultStatus, o.resultStatus) && 
        equals(memo, o.memo);
    }

    public final int hashCode()
    {
      // The hash is resultStatus's hash times 37 plus memo's, nulls counting as 0, cached in the
      // inherited field: status 5 with a null memo gives 185.
      return hashCode != 0 ? hashCode : (
        hashCode = 
          (resultStatus != null ? resultStatus.hashCode() : 0) * 37 + (
          memo != null ? memo.hashCode() : 0));
    }

    public final CloseBillRes fillTagValue(int tag, Object value)
    {
      switch (tag)
      {
        case TAG_RESULTSTATUS:
          resultStatus = ((Integer)value);
          break;
        case TAG_MEMO:
          memo = ((String)value);
      }
      return this;
    }
    
}
