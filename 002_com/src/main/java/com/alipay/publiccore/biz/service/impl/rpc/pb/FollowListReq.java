/*
 * Carries the parameters of a follow-list request as a Wire protobuf message: terminal and client
 * details, a sync business type, a list of public ids and paging numbers. Fields are set through
 * fillTagValue during decoding or copied from another request by the copy constructor. equals and
 * hashCode cover all eight fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FollowListReq
  extends Message
{
  public static final int TAG_CHANNELPACKAGE = 3;
  public static final int TAG_CLIENTVERSION = 2;
  public static final int TAG_PAGENUM = 6;
  public static final int TAG_PAGESIZE = 7;
  public static final int TAG_PUBLICIDS = 5;
  public static final int TAG_SYNCBIZTYPE = 4;
  public static final int TAG_TERMINAL = 1;
  public static final int TAG_TOTALSIZE = 8;
  public static final String DEFAULT_CHANNELPACKAGE = "";
  public static final String DEFAULT_CLIENTVERSION = "";
  /**
   * Collections.emptyList() returns an immutable list, so adding to this default throws
   * UnsupportedOperationException.
   */
  public static final List<String> DEFAULT_PUBLICIDS = Collections.emptyList();
  public static final String DEFAULT_SYNCBIZTYPE = "";
  public static final String DEFAULT_TERMINAL = "";
  public static final Integer DEFAULT_PAGENUM = Integer.valueOf(0);
  public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
  public static final Integer DEFAULT_TOTALSIZE = Integer.valueOf(0);

  public String terminal;

  public Integer pageSize;

  public String clientVersion;

  public Integer totalSize;

  public String channelPackage;

  public Integer pageNum;

  public String syncBizType;

  public List<String> publicIds;

  public FollowListReq()
  {
  }

  /**
   * A null argument returns early and leaves every field null.
   */
  public FollowListReq(FollowListReq other)
  {
    super();
    if (other == null)
      return;
    this.terminal = other.terminal;
    this.clientVersion = other.clientVersion;
    this.channelPackage = other.channelPackage;
    this.syncBizType = other.syncBizType;
    // publicIds is the one field passed through copyOf instead of being assigned directly.
    this.publicIds = copyOf(other.publicIds);
    this.pageNum = other.pageNum;
    this.pageSize = other.pageSize;
    this.totalSize = other.totalSize;
  }

  public final FollowListReq fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.terminal = ((String)value);
      break;
    case 2:
      this.clientVersion = ((String)value);
      break;
    case 3:
      this.channelPackage = ((String)value);
      break;
    case 4:
      this.syncBizType = ((String)value);
      break;
    case 5:
      // Tag 5 is the repeated field: value must be a List, and it passes through immutableCopyOf
      // before being stored; the raw List cast does not check element types.
      this.publicIds = immutableCopyOf((List)value);
      break;
    case 6:
      this.pageNum = ((Integer)value);
      break;
    case 7:
      this.pageSize = ((Integer)value);
      break;
    case 8:
      this.totalSize = ((Integer)value);
      break;
    default:
      break;
    }

    return this;
  }

  public final boolean equals(Object other)
  {
    // Equal only when all eight fields match in tag order, with publicIds compared as lists
    // through Message's two-argument equals helper.
    return (other == this) || (((other instanceof FollowListReq)) && (equals(this.terminal, ((FollowListReq)other).terminal)) && (equals(this.clientVersion, ((FollowListReq)other).clientVersion)) && (equals(this.channelPackage, ((FollowListReq)other).channelPackage)) && (equals(this.syncBizType, ((FollowListReq)other).syncBizType)) && (equals(this.publicIds, ((FollowListReq)other).publicIds)) && (equals(this.pageNum, ((FollowListReq)other).pageNum)) && (equals(this.pageSize, ((FollowListReq)other).pageSize)) && (equals(this.totalSize, ((FollowListReq)other).totalSize)));
  }

  public final int hashCode()
  {
    // Zero marks an uncomputed hash, so a computed result of zero is never kept and is recomputed
    // on each call.
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.terminal != null ? this.terminal.hashCode() : 0;
      i = i * 37 + (this.clientVersion != null ? this.clientVersion.hashCode() : 0);
      i = i * 37 + (this.channelPackage != null ? this.channelPackage.hashCode() : 0);
      i = i * 37 + (this.syncBizType != null ? this.syncBizType.hashCode() : 0);
      // A null list contributes 1 rather than 0, which matches the List hashCode of an empty list,
      // so a null publicIds and an empty one hash alike.
      i = i * 37 + (this.publicIds != null ? this.publicIds.hashCode() : 1);
      i = i * 37 + (this.pageNum != null ? this.pageNum.hashCode() : 0);
      i = i * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
      i = i * 37 + (this.totalSize != null ? this.totalSize.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
