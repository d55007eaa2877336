/*
 * Carries five scalar fields, four strings and a Boolean, as a Wire protobuf message. fillTagValue
 * sets one field by tag number, and the copy constructor duplicates another instance. equals and
 * hashCode both span all five fields, with the hash cached in the inherited field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShareChannelParamPB extends Message
{
  public static final String DEFAULT_CHANNELID = "";

  public static final String DEFAULT_TARGETURL = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_DESC = "";

  /**
   * isDefault starts null, not at this false default, because no field is initialised from these
   * constants.
   */
  public static final Boolean DEFAULT_ISDEFAULT = Boolean.valueOf(false);
  public static final int TAG_CHANNELID = 1;
  public static final int TAG_TARGETURL = 2;
  public static final int TAG_TITLE = 3;
  public static final int TAG_DESC = 4;
  public static final int TAG_ISDEFAULT = 5;

  @ProtoField(tag=5, type=Message.Datatype.BOOL)
  public Boolean isDefault;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String desc;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String title;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String targetUrl;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String channelId;

  public ShareChannelParamPB()
  {
  }

  /**
   * A null argument yields an instance with every field null; all five fields are immutable values
   * assigned by reference.
   */
  public ShareChannelParamPB(ShareChannelParamPB message)
  {
    super();
    if (message == null)
      return;
    this.channelId = message.channelId;
    this.targetUrl = message.targetUrl;
    this.title = message.title;
    this.desc = message.desc;
    this.isDefault = message.isDefault;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShareChannelParamPB))
      return false;
    ShareChannelParamPB that = (ShareChannelParamPB)other;
    return (equals(this.channelId, that.channelId)) && (equals(this.targetUrl, that.targetUrl)) && (equals(this.title, that.title)) && (equals(this.desc, that.desc)) && (equals(this.isDefault, that.isDefault));
  }

  /**
   * A value of the wrong type for the tag throws ClassCastException; an unknown tag leaves the
   * message unchanged and still returns this.
   */
  public final ShareChannelParamPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 5:
      this.isDefault = ((Boolean)value);
      return this;
    case 4:
      this.desc = ((String)value);
      return this;
    case 3:
      this.title = ((String)value);
      return this;
    case 2:
      this.targetUrl = ((String)value);
      return this;
    case 1:
      this.channelId = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      int channelIdHash = this.channelId != null ? this.channelId.hashCode() : 0;
      int targetUrlHash = this.targetUrl != null ? this.targetUrl.hashCode() : 0;
      int titleHash = this.title != null ? this.title.hashCode() : 0;
      int descHash = this.desc != null ? this.desc.hashCode() : 0;
      int isDefaultHash = this.isDefault != null ? this.isDefault.hashCode() : 0;
      // Folds the fields in tag order with multiplier 37, each null counting as 0. Example: with
      // only isDefault set to true the result is Boolean.TRUE.hashCode(), 1231. With every field
      // null the result is 0, so nothing is cached and it is recomputed on each call.
      result = (descHash + (titleHash + (targetUrlHash + channelIdHash * 37) * 37) * 37) * 37 + isDefaultHash;
      this.hashCode = result;
    }
    return result;
  }
}
