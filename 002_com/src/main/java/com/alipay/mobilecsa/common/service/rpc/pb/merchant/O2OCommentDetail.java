/*
 * Represents one comment record as a Wire protocol-buffer message with 26 optional public fields,
 * each bound to a tag number from 1 to 26. fillTagValue sets one field at a time by tag number and
 * wraps the three list fields with the inherited immutableCopyOf. The copy constructor duplicates
 * another instance field by field. equals and hashCode both cover the same 26 fields in
 * declaration order, and the hash is cached in the inherited hashCode field after its first
 * computation.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OCommentDetail extends Message
{
  /**
   * Each DEFAULT_ constant pairs with the field of the same name. The no-arg constructor does not
   * apply them, so fields stay null until assigned.
   */
  public static final String DEFAULT_COMMENTNICKNAME = "";
  public static final String DEFAULT_COMMENTUSERID = "";
  public static final String DEFAULT_COMMENTUSERIMG = "";
  public static final List DEFAULT_TAGS;
  public static final List DEFAULT_COMMENTIMGS;
  public static final Integer DEFAULT_COMMENTSCORE;
  public static final String DEFAULT_COMMENTID = "";
  public static final String DEFAULT_COMMENTTIME = "";
  public static final String DEFAULT_MERCHANTREPLY = "";
  public static final String DEFAULT_SHOPID = "";
  public static final String DEFAULT_SHOPNAME = "";
  public static final String DEFAULT_MERCHANTREPLYTIME = "";
  public static final String DEFAULT_MERCHANTCOMMENTID = "";
  public static final Boolean DEFAULT_CANDELETE;
  public static final Boolean DEFAULT_ISANONYMOUS;
  public static final String DEFAULT_CONTENT = "";
  public static final List DEFAULT_RECOMMENDFOODS;
  public static final String DEFAULT_UPDESC = "";
  public static final String DEFAULT_PRIZEDESC = "";
  public static final Boolean DEFAULT_FROMFRIEND;
  public static final Integer DEFAULT_COMMENTIMAGECOUNT;
  public static final String DEFAULT_SOURCE = "";
  public static final Boolean DEFAULT_UPED;
  public static final Boolean DEFAULT_PRIZED;
  public static final Boolean DEFAULT_DISPLAYAPPRECIATE;
  public static final Boolean DEFAULT_DISPLAYLARGESS;

  /**
   * Tags run 1 to 26 in field declaration order and must match the case labels in fillTagValue. A
   * new field needs a tag here, a case there, and matching lines in the copy constructor, equals
   * and hashCode, or copies and comparisons will silently skip it.
   */
  public static final int TAG_COMMENTNICKNAME = 1;
  public static final int TAG_COMMENTUSERID = 2;
  public static final int TAG_COMMENTUSERIMG = 3;
  public static final int TAG_TAGS = 4;
  public static final int TAG_COMMENTIMGS = 5;
  public static final int TAG_COMMENTSCORE = 6;
  public static final int TAG_COMMENTID = 7;
  public static final int TAG_COMMENTTIME = 8;
  public static final int TAG_MERCHANTREPLY = 9;
  public static final int TAG_SHOPID = 10;
  public static final int TAG_SHOPNAME = 11;
  public static final int TAG_MERCHANTREPLYTIME = 12;
  public static final int TAG_MERCHANTCOMMENTID = 13;
  public static final int TAG_CANDELETE = 14;
  public static final int TAG_ISANONYMOUS = 15;
  public static final int TAG_CONTENT = 16;
  public static final int TAG_RECOMMENDFOODS = 17;
  public static final int TAG_UPDESC = 18;
  public static final int TAG_PRIZEDESC = 19;
  public static final int TAG_FROMFRIEND = 20;
  public static final int TAG_COMMENTIMAGECOUNT = 21;
  public static final int TAG_SOURCE = 22;
  public static final int TAG_UPED = 23;
  public static final int TAG_PRIZED = 24;
  public static final int TAG_DISPLAYAPPRECIATE = 25;
  public static final int TAG_DISPLAYLARGESS = 26;

  /**
   * Every field is public, mutable and nullable. tags, commentImgs and recommendFoods are raw
   * Lists, so this class does not fix their element types.
   */
  public String commentNickName;
  public String commentUserId;
  public String commentUserImg;
  public List tags;
  public List commentImgs;
  public Integer commentScore;
  public String commentId;
  public String commentTime;
  public String merchantReply;
  public String shopId;
  public String shopName;
  public String merchantReplyTime;
  public String merchantCommentId;
  public Boolean canDelete;
  public Boolean isAnonymous;
  public String content;
  public List recommendFoods;
  public String upDesc;
  public String prizeDesc;
  public Boolean fromFriend;
  public Integer commentImageCount;
  public String source;
  public Boolean uped;
  public Boolean prized;
  public Boolean displayAppreciate;
  public Boolean displayLargess;

  /**
   * Among the Boolean defaults, displayAppreciate and displayLargess are true and the other five
   * are false. Both Integer defaults are 0, and the three List defaults are empty lists.
   */
  static
  {
    DEFAULT_TAGS = Collections.emptyList();
    DEFAULT_COMMENTIMGS = Collections.emptyList();
    DEFAULT_COMMENTSCORE = Integer.valueOf(0);
    DEFAULT_CANDELETE = Boolean.valueOf(false);
    DEFAULT_ISANONYMOUS = Boolean.valueOf(false);
    DEFAULT_RECOMMENDFOODS = Collections.emptyList();
    DEFAULT_FROMFRIEND = Boolean.valueOf(false);
    DEFAULT_COMMENTIMAGECOUNT = Integer.valueOf(0);
    DEFAULT_UPED = Boolean.valueOf(false);
    DEFAULT_PRIZED = Boolean.valueOf(false);
    DEFAULT_DISPLAYAPPRECIATE = Boolean.valueOf(true);
    DEFAULT_DISPLAYLARGESS = Boolean.valueOf(true);
  }

  /**
   * Leaves all 26 fields null. Two such instances compare equal, and hashCode hashes them by the
   * null rules below.
   */
  public O2OCommentDetail()
  {
  }

  /**
   * Builds a field-by-field copy of another instance. The cached hash is not copied, so the new
   * object computes its own on first use.
   */
  public O2OCommentDetail(O2OCommentDetail paramO2OCommentDetail)
  {
    super();
    // A null source gives an instance with all fields null instead of throwing.
    if (paramO2OCommentDetail == null)
      return;
    this.commentNickName = paramO2OCommentDetail.commentNickName;
    this.commentUserId = paramO2OCommentDetail.commentUserId;
    this.commentUserImg = paramO2OCommentDetail.commentUserImg;
    // Only the three list fields go through copyOf. String, Integer and Boolean values are
    // immutable, so sharing those references between the two instances is harmless.
    this.tags = copyOf(paramO2OCommentDetail.tags);
    this.commentImgs = copyOf(paramO2OCommentDetail.commentImgs);
    this.commentScore = paramO2OCommentDetail.commentScore;
    this.commentId = paramO2OCommentDetail.commentId;
    this.commentTime = paramO2OCommentDetail.commentTime;
    this.merchantReply = paramO2OCommentDetail.merchantReply;
    this.shopId = paramO2OCommentDetail.shopId;
    this.shopName = paramO2OCommentDetail.shopName;
    this.merchantReplyTime = paramO2OCommentDetail.merchantReplyTime;
    this.merchantCommentId = paramO2OCommentDetail.merchantCommentId;
    this.canDelete = paramO2OCommentDetail.canDelete;
    this.isAnonymous = paramO2OCommentDetail.isAnonymous;
    this.content = paramO2OCommentDetail.content;
    this.recommendFoods = copyOf(paramO2OCommentDetail.recommendFoods);
    this.upDesc = paramO2OCommentDetail.upDesc;
    this.prizeDesc = paramO2OCommentDetail.prizeDesc;
    this.fromFriend = paramO2OCommentDetail.fromFriend;
    this.commentImageCount = paramO2OCommentDetail.commentImageCount;
    this.source = paramO2OCommentDetail.source;
    this.uped = paramO2OCommentDetail.uped;
    this.prized = paramO2OCommentDetail.prized;
    this.displayAppreciate = paramO2OCommentDetail.displayAppreciate;
    this.displayLargess = paramO2OCommentDetail.displayLargess;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    // The identity check returns true at once, without comparing 26 fields.
    if (paramObject == this)
      return true;
    // A null argument fails instanceof and yields false here.
    if (!(paramObject instanceof O2OCommentDetail))
      return false;
    O2OCommentDetail localO2OCommentDetail = (O2OCommentDetail)paramObject;
    // Uses the inherited two-argument equals helper for each field and stops at the first field
    // that differs. Fields are checked in declaration order.
    return equals(this.commentNickName, localO2OCommentDetail.commentNickName)
        && equals(this.commentUserId, localO2OCommentDetail.commentUserId)
        && equals(this.commentUserImg, localO2OCommentDetail.commentUserImg)
        && equals(this.tags, localO2OCommentDetail.tags)
        && equals(this.commentImgs, localO2OCommentDetail.commentImgs)
        && equals(this.commentScore, localO2OCommentDetail.commentScore)
        && equals(this.commentId, localO2OCommentDetail.commentId)
        && equals(this.commentTime, localO2OCommentDetail.commentTime)
        && equals(this.merchantReply, localO2OCommentDetail.merchantReply)
        && equals(this.shopId, localO2OCommentDetail.shopId)
        && equals(this.shopName, localO2OCommentDetail.shopName)
        && equals(this.merchantReplyTime, localO2OCommentDetail.merchantReplyTime)
        && equals(this.merchantCommentId, localO2OCommentDetail.merchantCommentId)
        && equals(this.canDelete, localO2OCommentDetail.canDelete)
        && equals(this.isAnonymous, localO2OCommentDetail.isAnonymous)
        && equals(this.content, localO2OCommentDetail.content)
        && equals(this.recommendFoods, localO2OCommentDetail.recommendFoods)
        && equals(this.upDesc, localO2OCommentDetail.upDesc)
        && equals(this.prizeDesc, localO2OCommentDetail.prizeDesc)
        && equals(this.fromFriend, localO2OCommentDetail.fromFriend)
        && equals(this.commentImageCount, localO2OCommentDetail.commentImageCount)
        && equals(this.source, localO2OCommentDetail.source)
        && equals(this.uped, localO2OCommentDetail.uped)
        && equals(this.prized, localO2OCommentDetail.prized)
        && equals(this.displayAppreciate, localO2OCommentDetail.displayAppreciate)
        && equals(this.displayLargess, localO2OCommentDetail.displayLargess);
  }

  /**
   * Assigns the value for one tag number and returns this so calls can be chained. The value must
   * have the field's runtime type, or the cast throws ClassCastException. For example, tag 6 needs
   * an Integer and tag 14 needs a Boolean.
   */
  public final O2OCommentDetail fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      this.commentNickName = ((String)paramObject);
      break;
    case 2:
      this.commentUserId = ((String)paramObject);
      break;
    case 3:
      this.commentUserImg = ((String)paramObject);
      break;
    case 4:
      // Unlike the copy constructor, list values here are stored through immutableCopyOf, for tags
      // 4, 5 and 17 alike.
      this.tags = immutableCopyOf((List)paramObject);
      break;
    case 5:
      this.commentImgs = immutableCopyOf((List)paramObject);
      break;
    case 6:
      this.commentScore = ((Integer)paramObject);
      break;
    case 7:
      this.commentId = ((String)paramObject);
      break;
    case 8:
      this.commentTime = ((String)paramObject);
      break;
    case 9:
      this.merchantReply = ((String)paramObject);
      break;
    case 10:
      this.shopId = ((String)paramObject);
      break;
    case 11:
      this.shopName = ((String)paramObject);
      break;
    case 12:
      this.merchantReplyTime = ((String)paramObject);
      break;
    case 13:
      this.merchantCommentId = ((String)paramObject);
      break;
    case 14:
      this.canDelete = ((Boolean)paramObject);
      break;
    case 15:
      this.isAnonymous = ((Boolean)paramObject);
      break;
    case 16:
      this.content = ((String)paramObject);
      break;
    case 17:
      this.recommendFoods = immutableCopyOf((List)paramObject);
      break;
    case 18:
      this.upDesc = ((String)paramObject);
      break;
    case 19:
      this.prizeDesc = ((String)paramObject);
      break;
    case 20:
      this.fromFriend = ((Boolean)paramObject);
      break;
    case 21:
      this.commentImageCount = ((Integer)paramObject);
      break;
    case 22:
      this.source = ((String)paramObject);
      break;
    case 23:
      this.uped = ((Boolean)paramObject);
      break;
    case 24:
      this.prized = ((Boolean)paramObject);
      break;
    case 25:
      this.displayAppreciate = ((Boolean)paramObject);
      break;
    case 26:
      this.displayLargess = ((Boolean)paramObject);
      break;
    // A tag outside 1 to 26 changes nothing, and the instance is still returned.
    default:
      break;
    }
    return this;
  }

  /**
   * Combines the 26 field hashes with multiplier 37 in the same order that equals compares them,
   * so equal instances get equal hashes.
   */
  @Override
  public final int hashCode()
  {
    // A stored value of 0 means no hash has been computed yet, so the full computation runs only
    // when the cache holds 0.
    int result = this.hashCode;
    if (result == 0)
    {
      // null lists contribute 1, other null fields contribute 0
      result = this.commentNickName != null ? this.commentNickName.hashCode() : 0;
      // With every field null, the running value is 0 after the first three fields. tags adds 1,
      // giving 1, and commentImgs gives 1*37+1 = 38. commentScore then gives 38*37+0 = 1406, and
      // so on through the last field, with int overflow wrapping silently.
      result = result * 37 + (this.commentUserId != null ? this.commentUserId.hashCode() : 0);
      result = result * 37 + (this.commentUserImg != null ? this.commentUserImg.hashCode() : 0);
      result = result * 37 + (this.tags != null ? this.tags.hashCode() : 1);
      result = result * 37 + (this.commentImgs != null ? this.commentImgs.hashCode() : 1);
      result = result * 37 + (this.commentScore != null ? this.commentScore.hashCode() : 0);
      result = result * 37 + (this.commentId != null ? this.commentId.hashCode() : 0);
      result = result * 37 + (this.commentTime != null ? this.commentTime.hashCode() : 0);
      result = result * 37 + (this.merchantReply != null ? this.merchantReply.hashCode() : 0);
      result = result * 37 + (this.shopId != null ? this.shopId.hashCode() : 0);
      result = result * 37 + (this.shopName != null ? this.shopName.hashCode() : 0);
      result = result * 37 + (this.merchantReplyTime != null ? this.merchantReplyTime.hashCode() : 0);
      result = result * 37 + (this.merchantCommentId != null ? this.merchantCommentId.hashCode() : 0);
      result = result * 37 + (this.canDelete != null ? this.canDelete.hashCode() : 0);
      result = result * 37 + (this.isAnonymous != null ? this.isAnonymous.hashCode() : 0);
      result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
      result = result * 37 + (this.recommendFoods != null ? this.recommendFoods.hashCode() : 1);
      result = result * 37 + (this.upDesc != null ? this.upDesc.hashCode() : 0);
      result = result * 37 + (this.prizeDesc != null ? this.prizeDesc.hashCode() : 0);
      result = result * 37 + (this.fromFriend != null ? this.fromFriend.hashCode() : 0);
      result = result * 37 + (this.commentImageCount != null ? this.commentImageCount.hashCode() : 0);
      result = result * 37 + (this.source != null ? this.source.hashCode() : 0);
      result = result * 37 + (this.uped != null ? this.uped.hashCode() : 0);
      result = result * 37 + (this.prized != null ? this.prized.hashCode() : 0);
      result = result * 37 + (this.displayAppreciate != null ? this.displayAppreciate.hashCode() : 0);
      result = result * 37 + (this.displayLargess != null ? this.displayLargess.hashCode() : 0);
      // The cache is not cleared when a public field is reassigned later. Fields should therefore
      // be fully set before this instance is first hashed, for example before use as a map key.
      this.hashCode = result;
    }
    // Returns the local value, which on a first call equals what was just cached.
    return result;
  }
}
