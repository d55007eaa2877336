/*
 * Wire protobuf request taken by recoverVcards, naming a page number and an onlySelf flag, both
 * nullable with no default applied by the constructors.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecoverVcardsReq extends Message
{
  public static final Integer DEFAULT_PAGE = Integer.valueOf(0);
  public static final Boolean DEFAULT_ONLYSELF = Boolean.valueOf(false);
  public static final int TAG_PAGE = 1;
  public static final int TAG_ONLYSELF = 2;

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public Integer page;

  @ProtoField(tag=2, type=Message.Datatype.BOOL)
  public Boolean onlySelf;

  public RecoverVcardsReq()
  {
  }

  public RecoverVcardsReq(RecoverVcardsReq req)
  {
    super();
    // Null source: both fields stay null.
    if (req == null)
      return;
    this.page = req.page;
    this.onlySelf = req.onlySelf;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof RecoverVcardsReq))
      return false;
    RecoverVcardsReq req = (RecoverVcardsReq)other;
    return equals(this.page, req.page)
        && equals(this.onlySelf, req.onlySelf);
  }

  /**
   * Tag 1 expects an Integer and tag 2 a Boolean; other tags are ignored and a wrong type throws
   * ClassCastException.
   */
  public final RecoverVcardsReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.page = ((Integer)value);
      return this;
    case 2:
      this.onlySelf = ((Boolean)value);
      return this;
    default:
      return this;
    }
  }

  @Override
  public final int hashCode()
  {
    // cached in the inherited hashCode field; 0 means not yet computed
    int result = this.hashCode;
    if (result != 0)
      return result;
    // For page=2 and onlySelf=true: 2, then 2*37+1231=1305; with both null the result is 0, which
    // is recomputed on every call because 0 marks the cache as empty.
    result = this.page != null ? this.page.hashCode() : 0;
    result = result * 37 + (this.onlySelf != null ? this.onlySelf.hashCode() : 0);
    this.hashCode = result;
    return result;
  }
}
