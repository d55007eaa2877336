/*
 * Holds one reply record as a Wire protobuf message with seventeen nullable fields, each bound to
 * a tag number. Values arrive through the copy constructor, through direct writes to the public
 * fields, or through fillTagValue, which maps a tag to its field. equals and hashCode both walk
 * the fields in tag order, 1 through 17, so replies with the same values compare equal and hash
 * alike. The hash is stored in the inherited hashCode field after its first computation.
 */
package com.alipay.mobilecommunity.common.service.rpc.model;

import com.squareup.wire.Message;

public final class Reply extends Message
{
  /**
   * Per-field defaults are empty text for the String fields and zero for the three Long fields;
   * the instance fields below never take them and start out null.
   */
  public static final String DEFAULT_CONTENT = "";
  public static final Long DEFAULT_GMTCREATE = Long.valueOf(0L);
  public static final Long DEFAULT_GMTMODIFY = Long.valueOf(0L);
  public static final Long DEFAULT_LONGPRESSOPSET = Long.valueOf(0L);
  public static final String DEFAULT_PARENTREPLYID = "";
  public static final String DEFAULT_PARENTREPLYLOGONID = "";
  public static final String DEFAULT_PARENTREPLYUSERAVATAR = "";
  public static final String DEFAULT_PARENTREPLYUSERID = "";
  public static final String DEFAULT_PARENTREPLYUSERNAME = "";
  public static final String DEFAULT_REPLYCLIENTID = "";
  public static final String DEFAULT_REPLYID = "";
  public static final String DEFAULT_USERAVATAR = "";
  public static final String DEFAULT_USERID = "";
  public static final String DEFAULT_USERNAME = "";
  public static final String DEFAULT_FEEDID = "";
  public static final String DEFAULT_GENDER = "";
  public static final String DEFAULT_LOGONID = "";

  /**
   * Tags are listed alphabetically here, but they run 1 to 17 with no gaps or repeats, and each
   * matches one case in fillTagValue.
   */
  public static final int TAG_CONTENT = 14;
  public static final int TAG_FEEDID = 8;
  public static final int TAG_GENDER = 7;
  public static final int TAG_GMTCREATE = 15;
  public static final int TAG_GMTMODIFY = 16;
  public static final int TAG_LOGONID = 4;
  public static final int TAG_LONGPRESSOPSET = 17;
  public static final int TAG_PARENTREPLYID = 9;
  public static final int TAG_PARENTREPLYLOGONID = 11;
  public static final int TAG_PARENTREPLYUSERAVATAR = 13;
  public static final int TAG_PARENTREPLYUSERID = 10;
  public static final int TAG_PARENTREPLYUSERNAME = 12;
  public static final int TAG_REPLYCLIENTID = 2;
  public static final int TAG_REPLYID = 1;
  public static final int TAG_USERAVATAR = 6;
  public static final int TAG_USERID = 3;
  public static final int TAG_USERNAME = 5;

  /**
   * Every field is public and mutable, and null means the value was never set.
   */
  public String content;

  public Long gmtCreate;

  public Long gmtModify;

  public Long longPressOpSet;

  public String parentReplyId;

  public String parentReplyLogonId;

  public String parentReplyUserAvatar;

  public String parentReplyUserId;

  public String parentReplyUserName;

  public String replyClientId;

  public String replyId;

  public String userAvatar;

  public String userId;

  public String userName;

  public String feedId;

  public String gender;

  public String logonId;

  public Reply()
  {
  }

  /**
   * Copies each field reference from source, so the new Reply is equal to it; a null source leaves
   * every field null instead of throwing.
   */
  public Reply(Reply source)
  {
    super();
    if (source == null)
      return;
    this.replyId = source.replyId;
    this.replyClientId = source.replyClientId;
    this.userId = source.userId;
    this.logonId = source.logonId;
    this.userName = source.userName;
    this.userAvatar = source.userAvatar;
    this.gender = source.gender;
    this.feedId = source.feedId;
    this.parentReplyId = source.parentReplyId;
    this.parentReplyUserId = source.parentReplyUserId;
    this.parentReplyLogonId = source.parentReplyLogonId;
    this.parentReplyUserName = source.parentReplyUserName;
    this.parentReplyUserAvatar = source.parentReplyUserAvatar;
    this.content = source.content;
    this.gmtCreate = source.gmtCreate;
    this.gmtModify = source.gmtModify;
    this.longPressOpSet = source.longPressOpSet;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    // instanceof rejects null and every other message type, so the field checks below only run
    // against another Reply.
    if (!(other instanceof Reply))
      return false;
    Reply otherReply = (Reply)other;
    // Compares all seventeen fields in tag order with the inherited two-argument helper and stops
    // at the first mismatch.
    return (equals(this.replyId, otherReply.replyId)) && (equals(this.replyClientId, otherReply.replyClientId)) && (equals(this.userId, otherReply.userId)) && (equals(this.logonId, otherReply.logonId)) && (equals(this.userName, otherReply.userName)) && (equals(this.userAvatar, otherReply.userAvatar)) && (equals(this.gender, otherReply.gender)) && (equals(this.feedId, otherReply.feedId)) && (equals(this.parentReplyId, otherReply.parentReplyId)) && (equals(this.parentReplyUserId, otherReply.parentReplyUserId)) && (equals(this.parentReplyLogonId, otherReply.parentReplyLogonId)) && (equals(this.parentReplyUserName, otherReply.parentReplyUserName)) && (equals(this.parentReplyUserAvatar, otherReply.parentReplyUserAvatar)) && (equals(this.content, otherReply.content)) && (equals(this.gmtCreate, otherReply.gmtCreate)) && (equals(this.gmtModify, otherReply.gmtModify)) && (equals(this.longPressOpSet, otherReply.longPressOpSet));
  }

  /**
   * Sets the field for the given tag and returns this so calls chain, e.g. fillTagValue(1,
   * "a").fillTagValue(15, 10L) sets replyId and gmtCreate. A value of the wrong type, such as a
   * String for tag 15 or an Integer for a Long tag, fails the cast with ClassCastException; a null
   * value clears the field.
   */
  public final Reply fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.replyId = ((String)value);
      break;
    case 2:
      this.replyClientId = ((String)value);
      break;
    case 3:
      this.userId = ((String)value);
      break;
    case 4:
      this.logonId = ((String)value);
      break;
    case 5:
      this.userName = ((String)value);
      break;
    case 6:
      this.userAvatar = ((String)value);
      break;
    case 7:
      this.gender = ((String)value);
      break;
    case 8:
      this.feedId = ((String)value);
      break;
    case 9:
      this.parentReplyId = ((String)value);
      break;
    case 10:
      this.parentReplyUserId = ((String)value);
      break;
    case 11:
      this.parentReplyLogonId = ((String)value);
      break;
    case 12:
      this.parentReplyUserName = ((String)value);
      break;
    case 13:
      this.parentReplyUserAvatar = ((String)value);
      break;
    case 14:
      this.content = ((String)value);
      break;
    case 15:
      this.gmtCreate = ((Long)value);
      break;
    case 16:
      this.gmtModify = ((Long)value);
      break;
    case 17:
      this.longPressOpSet = ((Long)value);
      break;
    // Unknown tags such as 0 or 18 leave the message unchanged.
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // A stored 0 means no hash has been computed yet; field writes do not reset this cache, so set
    // every field before the first call.
    int i = this.hashCode;
    if (i == 0)
    {
      // Starts from the tag-1 field and folds in each later field as i * 37 + h, using 0 for null;
      // int overflow simply wraps.
      i = this.replyId != null ? this.replyId.hashCode() : 0;
      i = i * 37 + (this.replyClientId != null ? this.replyClientId.hashCode() : 0);
      i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
      i = i * 37 + (this.logonId != null ? this.logonId.hashCode() : 0);
      i = i * 37 + (this.userName != null ? this.userName.hashCode() : 0);
      i = i * 37 + (this.userAvatar != null ? this.userAvatar.hashCode() : 0);
      i = i * 37 + (this.gender != null ? this.gender.hashCode() : 0);
      i = i * 37 + (this.feedId != null ? this.feedId.hashCode() : 0);
      i = i * 37 + (this.parentReplyId != null ? this.parentReplyId.hashCode() : 0);
      i = i * 37 + (this.parentReplyUserId != null ? this.parentReplyUserId.hashCode() : 0);
      i = i * 37 + (this.parentReplyLogonId != null ? this.parentReplyLogonId.hashCode() : 0);
      i = i * 37 + (this.parentReplyUserName != null ? this.parentReplyUserName.hashCode() : 0);
      i = i * 37 + (this.parentReplyUserAvatar != null ? this.parentReplyUserAvatar.hashCode() : 0);
      i = i * 37 + (this.content != null ? this.content.hashCode() : 0);
      i = i * 37 + (this.gmtCreate != null ? this.gmtCreate.hashCode() : 0);
      i = i * 37 + (this.gmtModify != null ? this.gmtModify.hashCode() : 0);
      i = i * 37 + (this.longPressOpSet != null ? this.longPressOpSet.hashCode() : 0);
      // If every field is null the result is 0, the same as the unset marker, so such a reply
      // recomputes its hash on each call.
      this.hashCode = i;
    }
    return i;
  }
}
