/*
 * Wire protobuf request pairing a tag string (proto tag 1) with a groupId string (proto tag 2).
 * Copying, filling by tag, equality and hashing all handle the two fields in tag order, tag first,
 * even though groupId is declared first.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TagReq extends Message
{
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_TAG = "";
  public static final int TAG_GROUPID = 2;
  public static final int TAG_TAG = 1;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String groupId;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String tag;

  public TagReq()
  {
  }

  public TagReq(TagReq paramTagReq)
  {
    super();
    if (paramTagReq == null)
      return;
    this.tag = paramTagReq.tag;
    this.groupId = paramTagReq.groupId;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof TagReq))
      return false;
    TagReq localTagReq = (TagReq)paramObject;
    return (equals(this.tag, localTagReq.tag)) && (equals(this.groupId, localTagReq.groupId));
  }

  /**
   * Tag 1 sets tag and tag 2 sets groupId, each cast to String; any other number leaves the
   * request unchanged.
   */
  public final TagReq fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      break;
    case 1:
      this.tag = ((String)paramObject);
      break;
    case 2:
      this.groupId = ((String)paramObject);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Combines the tag hash times 37 plus the groupId hash and caches the result; e.g. tag hash 2
    // and groupId hash 7 give 2*37+7 = 81.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.tag != null)
        j = this.tag.hashCode();
      int k = 0;
      if (this.groupId != null)
        k = this.groupId.hashCode();
      i = j * 37 + k;
      this.hashCode = i;
    }
    return i;
  }
}
