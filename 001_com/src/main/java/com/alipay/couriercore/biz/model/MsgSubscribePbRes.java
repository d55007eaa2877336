/*
 * Defines a Wire protobuf message for one subscription entry. It carries an id, name, icon and
 * memo, a subscribe flag, and a repeated list of entries of this same class, so entries can nest
 * as a tree. fillTagValue sets one field per tag number. equals compares all six fields, and
 * hashCode folds them into one value that it stores in the inherited hashCode field.
 */
package com.alipay.couriercore.biz.model;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MsgSubscribePbRes extends Message
{
  public static final String DEFAULT_BIZID = "";
  public static final String DEFAULT_BIZNAME = "";
  public static final String DEFAULT_ICON = "";
  public static final String DEFAULT_MEMO = "";
  public static final Boolean DEFAULT_SUBSCRIBE = Boolean.valueOf(false);
  public static final List<MsgSubscribePbRes> DEFAULT_SUBMSGSUBSCRIBELIST = Collections.emptyList();
  public static final int TAG_BIZID = 1;
  public static final int TAG_BIZNAME = 2;
  public static final int TAG_ICON = 3;
  public static final int TAG_MEMO = 4;
  public static final int TAG_SUBSCRIBE = 5;
  public static final int TAG_SUBMSGSUBSCRIBELIST = 6;

  @ProtoField(tag=1 ,type= Datatype.STRING)
  public String bizId;

  @ProtoField(tag=2, type=Datatype.STRING)
  public String bizName;

  @ProtoField(tag=3 ,type= Datatype.STRING)
  public String icon;

  @ProtoField(tag=4 ,type=Datatype.STRING)
  public String memo;

  @ProtoField(tag=5 ,type=Datatype.BOOL)
  public Boolean subscribe;

  /**
   * Elements are entries of this same class, so each entry may carry its own sub-list to any
   * depth.
   */
  @ProtoField(tag=6 ,label= Label.REPEATED)
  public List<MsgSubscribePbRes> subMsgSubscribeList;

  public MsgSubscribePbRes()
  {
  }

  /**
   * Takes all six fields from message, passing the list through the inherited copyOf helper; a
   * null message yields an instance whose fields all stay null.
   */
  public MsgSubscribePbRes(MsgSubscribePbRes message)
  {
    super();
    if (message == null)
      return;
    this.bizId = message.bizId;
    this.bizName = message.bizName;
    this.icon = message.icon;
    this.memo = message.memo;
    this.subscribe = message.subscribe;
    this.subMsgSubscribeList = copyOf(message.subMsgSubscribeList);
  }

  @Override
  public final boolean equals(Object other)
  {
    MsgSubscribePbRes that;
    if (other != this)
    {
      if (!(other instanceof MsgSubscribePbRes))
        return false;
      that = (MsgSubscribePbRes)other;
      // Every field must match under the inherited two-argument equals helper; falling through to
      // return false means same type but at least one differing field.
      if ((equals(this.bizId, that.bizId)) && (equals(this.bizName, that.bizName)) && (equals(this.icon, that.icon)) && (equals(this.memo, that.memo)) && (equals(this.subscribe, that.subscribe)) && (equals(this.subMsgSubscribeList, that.subMsgSubscribeList)))
        return true;
    }
    else{
    return true;
    }
    return false;
  }

  /** Sets the field that belongs to the given proto tag; unknown tags are ignored. */
  public final MsgSubscribePbRes fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.bizId = ((String)value);
      break;
    case 2:
      this.bizName = ((String)value);
      break;
    case 3:
      this.icon = ((String)value);
      break;
    case 4:
      this.memo = ((String)value);
      break;
    case 5:
      this.subscribe = ((Boolean)value);
      break;
    case 6:
      // The raw List cast is unchecked, so elements of another type are not rejected here.
      this.subMsgSubscribeList = immutableCopyOf((List)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero marks the hash as not yet computed; a message whose fields combine to exactly 0 is
    // recomputed on each call, and a stored value is returned as is even if fields changed since.
    int result = this.hashCode;
    if (result == 0)
    {
      int bizIdHash = this.bizId != null ? this.bizId.hashCode() : 0;
      int bizNameHash = this.bizName != null ? this.bizName.hashCode() : 0;
      int iconHash = this.icon != null ? this.icon.hashCode() : 0;
      int memoHash = this.memo != null ? this.memo.hashCode() : 0;
      int subscribeHash = this.subscribe != null ? this.subscribe.hashCode() : 0;
      // A null list counts as 1, the same as an empty List's hashCode, so both give equal hashes;
      // with every field null the result is 1.
      int listHash = this.subMsgSubscribeList != null ? this.subMsgSubscribeList.hashCode() : 1;
      // Expands to bizId·37^5 + bizName·37^4 + icon·37^3 + memo·37^2 + subscribe·37 + list,
      // wrapping on int overflow.
      result = listHash + ((memoHash + (iconHash + (bizNameHash + bizIdHash * 37) * 37) * 37) * 37 + subscribeHash) * 37;
      this.hashCode = result;
    }
    return result;
  }
}
