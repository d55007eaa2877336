/*
 * Holds the payload for the pay-share trigger call as a Wire protobuf message: a group id, a
 * repeated list of LiteUserInfoPb friends, an add-friends flag, and the business type, trade
 * number and extension string of the triggering order. Fields are filled directly, by copy, or by
 * tag through fillTagValue, and equals and hashCode both walk all six fields in the same order.
 */
package com.alipay.mobilepromo.biz.service.payshare.pbmodels;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ShareTriggerPbRequest extends Message {
  /**
   * The constructors here never assign these defaults, so an unset field stays null rather than
   * taking them.
   */
  public static final List<LiteUserInfoPb> DEFAULT_FRIENDS = Collections.emptyList();
  public static final Boolean DEFAULT_NEEDADDFRIENDS = false;
  public static final String DEFAULT_GROUPID = "";
  public static final String DEFAULT_BIZTYPE = "";
  public static final String DEFAULT_TRADENO = "";
  public static final String DEFAULT_BIZEXTINFO = "";
  public static final int TAG_GROUPID = 1;
  public static final int TAG_FRIENDS = 2;
  public static final int TAG_NEEDADDFRIENDS = 3;
  public static final int TAG_BIZTYPE = 4;
  public static final int TAG_TRADENO = 5;
  public static final int TAG_BIZEXTINFO = 6;
  /**
   * 用户groupId
   */
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public String groupId;
  /**
   * 用户好友列表
   */
  @ProtoField(tag = 2, label = Message.Label.REPEATED)
  public List<LiteUserInfoPb> friends;
  /**
   * 是否需要加好友
   */
  @ProtoField(tag = 3, type = Message.Datatype.BOOL)
  public Boolean needAddFriends;
  /**
   * 触发分享的业务类型
   */
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public String bizType;
  /**
   * 触发分享的业务订单号
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public String tradeNo;
  /**
   * 扩展信息
   */
  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public String bizExtInfo;

  public ShareTriggerPbRequest() {
  }

  public ShareTriggerPbRequest(ShareTriggerPbRequest other) {
    super();
    if (other == null) {
      return;
    }
    this.groupId = other.groupId;
    // Only the friends list goes through the base class's copyOf, while the other fields, all
    // String or Boolean values, are assigned directly.
    this.friends = copyOf(other.friends);
    this.needAddFriends = other.needAddFriends;
    this.bizType = other.bizType;
    this.tradeNo = other.tradeNo;
    this.bizExtInfo = other.bizExtInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShareTriggerPbRequest)) {
      return false;
    }
    ShareTriggerPbRequest other = (ShareTriggerPbRequest) o;
    return (equals(groupId, other.groupId))
        && (equals(friends, other.friends))
        && (equals(needAddFriends, other.needAddFriends))
        && (equals(bizType, other.bizType))
        && (equals(tradeNo, other.tradeNo))
        && (equals(bizExtInfo, other.bizExtInfo));
  }

  public final ShareTriggerPbRequest fillTagValue(int tag, Object value) {
    switch(tag) {
      case TAG_GROUPID:
        this.groupId = ((String) value);
        return this;
      case TAG_FRIENDS:
        // The list cast is unchecked, so a list holding other element types is accepted here and
        // fails only when an element is later read as LiteUserInfoPb.
        this.friends = immutableCopyOf((List<LiteUserInfoPb>) value);
        return this;
      case TAG_NEEDADDFRIENDS:
        this.needAddFriends = ((Boolean) value);
        return this;
      case TAG_BIZTYPE:
        this.bizType = ((String) value);
        return this;
      case TAG_TRADENO:
        this.tradeNo = ((String) value);
        return this;
      case TAG_BIZEXTINFO:
        this.bizExtInfo = ((String) value);
        return this;
      default: return this;
    }
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (groupId != null) ? groupId.hashCode() : 0;
      // A null list contributes 1, the same as an empty list's List.hashCode, so null and empty
      // friends give the same hash; with every field null the result is 0 times 37 plus 1, then
      // times 37 four more times, giving 1874161.
      result = result * 37 + ((friends != null) ? friends.hashCode() : 1);
      result = result * 37 + ((needAddFriends != null) ? needAddFriends.hashCode() : 0);
      result = result * 37 + ((bizType != null) ? bizType.hashCode() : 0);
      result = result * 37 + ((tradeNo != null) ? tradeNo.hashCode() : 0);
      result = result * 37 + ((bizExtInfo != null) ? bizExtInfo.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
