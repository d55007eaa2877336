/*
 * Request message carrying a single pass ID, built on the same Wire pattern as the list DTO.
 * fillTagValue sets passId for tag 1, and equals and hashCode compare and hash that one field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PassShareCancelReq
  extends Message
{
  public static final String DEFAULT_PASSID = "";
  public static final int TAG_PASSID = 1;
  public String passId;
  
  public PassShareCancelReq() {}
  
  public PassShareCancelReq(PassShareCancelReq other)
  {
    super();
    if (other != null) {
      this.passId = other.passId;
    }
  }
  
  @Override
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this) {
      bool = true;
    } else if (!(other instanceof PassShareCancelReq)) {
      bool = false;
    } else {
      bool = equals(this.passId, ((PassShareCancelReq)other).passId);
    }
    return bool;
  }
  
  public final PassShareCancelReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.passId = ((String)value);
      break;
    // Any other tag is ignored.
    default:
      break;
    }
    return this;
  }
  
  @Override
  public final int hashCode()
  {
    // The hash is just passId's String hash, cached after first use; e.g. passId "a" gives 97,
    // while null gives 0, which is recomputed on each call.
    int i = this.hashCode;
    if (i == 0)
    {
      if (this.passId != null) {
        i = this.passId.hashCode();
      } else {
        i = 0;
      }
      this.hashCode = i;
    }
    return i;
  }
}
