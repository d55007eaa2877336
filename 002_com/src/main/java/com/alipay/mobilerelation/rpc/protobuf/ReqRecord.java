/*
 * Wire protobuf record pairing a target user ID (tag 1) with an account string (tag 2). It is the
 * element type of SimpleMultiReq.record and the type of SimpleProfileReq.record.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

public final class ReqRecord
  extends Message
{
  public static final String DEFAULT_ALIPAYACCOUNT = "";
  public static final String DEFAULT_TARGETUSERID = "";
  public static final int TAG_ALIPAYACCOUNT = 2;
  public static final int TAG_TARGETUSERID = 1;
  
  public String alipayAccount;
  
  public String targetUserId;
  
  public ReqRecord() {}
  
  public ReqRecord(ReqRecord other)
  {
    super();
    if (other != null)
    {
      this.targetUserId = other.targetUserId;
      this.alipayAccount = other.alipayAccount;
    }
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ReqRecord)) {
      return false;
    }
    ReqRecord other = (ReqRecord)obj;
    return (equals(this.targetUserId, other.targetUserId)) && (equals(this.alipayAccount, other.alipayAccount));
  }
  
  public final ReqRecord fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1: 
      // Unknown tags are ignored and the method returns this unchanged. A non-String value throws
      // ClassCastException.
      this.targetUserId = ((String)value);
      break;
    case 2: 
      this.alipayAccount = ((String)value);
      break;
    default: 
      break;
    }
    return this;
  }
  
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // With both fields null the hash is 0, which is also the "not cached" marker, so it is
      // recomputed on every call. The cache is not reset if a field changes afterwards.
      result = this.targetUserId != null ? this.targetUserId.hashCode() : 0;
      result = result * 37 + (this.alipayAccount != null ? this.alipayAccount.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
