/*
 * Wire protobuf request taken by notifyVcardRelationShip, holding only a repeated
 * VcardRelationShip list, with the same copy constructor, tag setter, equals and cached hash shape
 * as the other messages here.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NotifyRelationShipReq extends Message
{
  public static final List<VcardRelationShip> DEFAULT_RELATIONSHIPS = Collections.emptyList();
  public static final int TAG_RELATIONSHIPS = 1;

  @ProtoField(tag=1, label=Message.Label.REPEATED)
  public List<VcardRelationShip> relationShips;

  public NotifyRelationShipReq()
  {
  }

  public NotifyRelationShipReq(NotifyRelationShipReq req)
  {
    super();
    // A null source leaves relationShips null.
    if (req == null)
      return;
    this.relationShips = copyOf(req.relationShips);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof NotifyRelationShipReq))
      return false;
    return equals(this.relationShips, ((NotifyRelationShipReq)other).relationShips);
  }

  public final NotifyRelationShipReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      // Tag 1 is the only handled tag; any other tag returns this unchanged.
      this.relationShips = immutableCopyOf((List)value);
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
    // Null and an empty list both give 1, which is non-zero and so is cached at once.
    result = this.relationShips != null ? this.relationShips.hashCode() : 1;
    this.hashCode = result;
    return result;
  }
}
