/*
 * Wire protobuf request naming a live session by liveId (tag 1), together with a timestamp carried
 * as a string rather than a number (tag 2). Both fields stay null until they are assigned, copied
 * from another request or filled by tag.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WatchLiveReq extends Message
{
  public static final String DEFAULT_LIVEID = "";
  public static final String DEFAULT_TIMESTAMP = "";
  public static final int TAG_LIVEID = 1;
  public static final int TAG_TIMESTAMP = 2;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String liveId;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String timestamp;

  public WatchLiveReq()
  {
  }

  /**
   * A null source leaves both fields null.
   */
  public WatchLiveReq(WatchLiveReq paramWatchLiveReq)
  {
    super();
    if (paramWatchLiveReq == null)
      return;
    this.liveId = paramWatchLiveReq.liveId;
    this.timestamp = paramWatchLiveReq.timestamp;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof WatchLiveReq))
      return false;
    WatchLiveReq localWatchLiveReq = (WatchLiveReq)paramObject;
    if ((!equals(this.liveId, localWatchLiveReq.liveId)) || (!equals(this.timestamp, localWatchLiveReq.timestamp)))
      return false;
    return true;
  }

  /**
   * Casts the value to String for tag 1 or 2; other tags are ignored.
   */
  public final WatchLiveReq fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    default:
      break;
    case 1:
      this.liveId = ((String)paramObject);
      break;
    case 2:
      this.timestamp = ((String)paramObject);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // The liveId hash times 37 plus the timestamp hash, cached in the inherited field; e.g. liveId
    // hash 1 and a null timestamp give 37.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = 0;
      if (this.liveId != null)
        j = this.liveId.hashCode();
      int k = 0;
      if (this.timestamp != null)
        k = this.timestamp.hashCode();
      i = j * 37 + k;
      this.hashCode = i;
    }
    return i;
  }
}
