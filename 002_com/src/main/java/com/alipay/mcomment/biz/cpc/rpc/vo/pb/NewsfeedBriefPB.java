/*
 * Holds the summary of one newsfeed entry as a Wire protobuf message with twenty public fields,
 * each tied to a TAG_ field number. Data enters by direct field writes, by the copy constructor,
 * or one field at a time through fillTagValue, which maps a tag number to its field. equals and
 * hashCode both walk all twenty fields in tag order, so the two agree, and hashCode stores its
 * result in the inherited hashCode field for reuse. NewsfeedDetailPB embeds this message as its
 * first field.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

public final class NewsfeedBriefPB extends Message
{
  /**
   * Fallback values for the scalar fields, one per field except the two nested messages userInfo
   * and locationInfo; the instance fields themselves start as null, not at these values.
   */
  public static final String DEFAULT_CLIENTFEEDID = "";
  public static final String DEFAULT_CONTENT = "";
  public static final String DEFAULT_EXT = "";
  public static final Long DEFAULT_GMTCREATE = 0L;
  public static final Long DEFAULT_GMTMODIFY = 0L;
  public static final String DEFAULT_HINTS = "";
  public static final String DEFAULT_LOCATIONNAME = "";
  public static final String DEFAULT_LOCATIONSCHEME = "";
  public static final String DEFAULT_MEDIALIST = "";
  public static final String DEFAULT_NEWSFEEDID = "";
  public static final String DEFAULT_OBJECTID = "";
  public static final String DEFAULT_OBJECTLABEL = "";
  public static final String DEFAULT_OBJECTNAME = "";
  public static final Integer DEFAULT_SPREADRANGE = 0;
  public static final String DEFAULT_TYPE = "";
  public static final Integer DEFAULT_VISIBLE = 0;
  public static final String DEFAULT_VISIBLERANGE = "";
  public static final Integer DEFAULT_WEIGHT = 0;
  /**
   * Field numbers used by fillTagValue; its case labels are literal numbers, so a changed constant
   * must be matched by hand in the switch. Number 4 is not assigned to any field.
   */
  public static final int TAG_CLIENTFEEDID = 2;
  public static final int TAG_CONTENT = 6;
  public static final int TAG_EXT = 20;
  public static final int TAG_GMTCREATE = 18;
  public static final int TAG_GMTMODIFY = 19;
  public static final int TAG_HINTS = 13;
  public static final int TAG_LOCATIONINFO = 21;
  public static final int TAG_LOCATIONNAME = 15;
  public static final int TAG_LOCATIONSCHEME = 16;
  public static final int TAG_MEDIALIST = 7;
  public static final int TAG_NEWSFEEDID = 1;
  public static final int TAG_OBJECTID = 10;
  public static final int TAG_OBJECTLABEL = 12;
  public static final int TAG_OBJECTNAME = 11;
  public static final int TAG_SPREADRANGE = 9;
  public static final int TAG_TYPE = 5;
  public static final int TAG_USERINFO = 3;
  public static final int TAG_VISIBLE = 8;
  public static final int TAG_VISIBLERANGE = 14;
  public static final int TAG_WEIGHT = 17;

  public String clientFeedId;

  public String content;

  public String ext;

  public Long gmtCreate;

  public Long gmtModify;

  public String hints;

  /**
   * Nested message held by reference; the copy constructor and fillTagValue store the same object
   * they are given.
   */
  public CPCLocationInfoPB locationInfo;

  public String locationName;

  public String locationScheme;

  public String mediaList;

  public String newsfeedId;

  public String objectId;

  public String objectLabel;

  public String objectName;

  public Integer spreadRange;

  public String type;

  public CPCUserInfoPB userInfo;

  public Integer visible;

  public String visibleRange;

  public Integer weight;

  /**
   * Leaves every field null; callers fill it by direct writes or fillTagValue.
   */
  public NewsfeedBriefPB()
  {
  }

  /**
   * Shallow copy: the twenty references are copied, so userInfo and locationInfo stay shared with
   * the source. A null source gives the same all-null object as the no-argument constructor.
   */
  public NewsfeedBriefPB(NewsfeedBriefPB newsfeedBriefPB)
  {
    super();
    if (newsfeedBriefPB != null) {
      this.newsfeedId = newsfeedBriefPB.newsfeedId;
      this.clientFeedId = newsfeedBriefPB.clientFeedId;
      this.userInfo = newsfeedBriefPB.userInfo;
      this.type = newsfeedBriefPB.type;
      this.content = newsfeedBriefPB.content;
      this.mediaList = newsfeedBriefPB.mediaList;
      this.visible = newsfeedBriefPB.visible;
      this.spreadRange = newsfeedBriefPB.spreadRange;
      this.objectId = newsfeedBriefPB.objectId;
      this.objectName = newsfeedBriefPB.objectName;
      this.objectLabel = newsfeedBriefPB.objectLabel;
      this.hints = newsfeedBriefPB.hints;
      this.visibleRange = newsfeedBriefPB.visibleRange;
      this.locationName = newsfeedBriefPB.locationName;
      this.locationScheme = newsfeedBriefPB.locationScheme;
      this.weight = newsfeedBriefPB.weight;
      this.gmtCreate = newsfeedBriefPB.gmtCreate;
      this.gmtModify = newsfeedBriefPB.gmtModify;
      this.ext = newsfeedBriefPB.ext;
      this.locationInfo = newsfeedBriefPB.locationInfo;
    }
  }

  /**
   * Two messages are equal when all twenty fields match pairwise through the inherited
   * two-argument equals helper; hashCode uses the same fields, keeping the two consistent.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof NewsfeedBriefPB))
      return false;
    NewsfeedBriefPB pb = (NewsfeedBriefPB)other;
    return (equals(this.newsfeedId, pb.newsfeedId)) && (equals(this.clientFeedId, pb.clientFeedId)) && (equals(this.userInfo, pb.userInfo)) && (equals(this.type, pb.type)) && (equals(this.content, pb.content)) && (equals(this.mediaList, pb.mediaList)) && (equals(this.visible, pb.visible)) && (equals(this.spreadRange, pb.spreadRange)) && (equals(this.objectId, pb.objectId)) && (equals(this.objectName, pb.objectName)) && (equals(this.objectLabel, pb.objectLabel)) && (equals(this.hints, pb.hints)) && (equals(this.visibleRange, pb.visibleRange)) && (equals(this.locationName, pb.locationName)) && (equals(this.locationScheme, pb.locationScheme)) && (equals(this.weight, pb.weight)) && (equals(this.gmtCreate, pb.gmtCreate)) && (equals(this.gmtModify, pb.gmtModify)) && (equals(this.ext, pb.ext)) && (equals(this.locationInfo, pb.locationInfo));
  }

  /**
   * Sets the one field whose tag matches and returns this so calls can be chained. The value must
   * already have the field's Java type or the cast throws ClassCastException; a null value clears
   * the field.
   */
  public final NewsfeedBriefPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.newsfeedId = ((String)value);
      break;
    case 2:
      this.clientFeedId = ((String)value);
      break;
    case 3:
      this.userInfo = ((CPCUserInfoPB)value);
      break;
    case 5:
      this.type = ((String)value);
      break;
    case 6:
      this.content = ((String)value);
      break;
    case 7:
      this.mediaList = ((String)value);
      break;
    case 8:
      this.visible = ((Integer)value);
      break;
    case 9:
      this.spreadRange = ((Integer)value);
      break;
    case 10:
      this.objectId = ((String)value);
      break;
    case 11:
      this.objectName = ((String)value);
      break;
    case 12:
      this.objectLabel = ((String)value);
      break;
    case 13:
      this.hints = ((String)value);
      break;
    case 14:
      this.visibleRange = ((String)value);
      break;
    case 15:
      this.locationName = ((String)value);
      break;
    case 16:
      this.locationScheme = ((String)value);
      break;
    case 17:
      this.weight = ((Integer)value);
      break;
    case 18:
      this.gmtCreate = ((Long)value);
      break;
    case 19:
      this.gmtModify = ((Long)value);
      break;
    case 20:
      this.ext = ((String)value);
      break;
    case 21:
      this.locationInfo = ((CPCLocationInfoPB)value);
      break;
    // Unknown tags, such as 0, 4 or anything above 21, are ignored without error.
    default:
      break;
    }
    return this;
  }

  /**
   * Computed lazily and cached in the inherited hashCode field, where 0 means not yet computed.
   */
  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // A message whose fields are all null hashes to 0 and is recomputed on every call. Nothing
    // here resets the cache, so fields must not change after the first call if the hash is to keep
    // matching equals.
    if (i == 0)
    {
      // Folds fields in tag order as i = i * 37 + fieldHash, with int overflow wrapping and null
      // counting as 0; with only newsfeedId set, the result is newsfeedId.hashCode() times 37 to
      // the 19th power, wrapped to int.
      i = this.newsfeedId != null ? this.newsfeedId.hashCode() : 0;
      i = i * 37 + (this.clientFeedId != null ? this.clientFeedId.hashCode() : 0);
      i = i * 37 + (this.userInfo != null ? this.userInfo.hashCode() : 0);
      i = i * 37 + (this.type != null ? this.type.hashCode() : 0);
      i = i * 37 + (this.content != null ? this.content.hashCode() : 0);
      i = i * 37 + (this.mediaList != null ? this.mediaList.hashCode() : 0);
      i = i * 37 + (this.visible != null ? this.visible.hashCode() : 0);
      i = i * 37 + (this.spreadRange != null ? this.spreadRange.hashCode() : 0);
      i = i * 37 + (this.objectId != null ? this.objectId.hashCode() : 0);
      i = i * 37 + (this.objectName != null ? this.objectName.hashCode() : 0);
      i = i * 37 + (this.objectLabel != null ? this.objectLabel.hashCode() : 0);
      i = i * 37 + (this.hints != null ? this.hints.hashCode() : 0);
      i = i * 37 + (this.visibleRange != null ? this.visibleRange.hashCode() : 0);
      i = i * 37 + (this.locationName != null ? this.locationName.hashCode() : 0);
      i = i * 37 + (this.locationScheme != null ? this.locationScheme.hashCode() : 0);
      i = i * 37 + (this.weight != null ? this.weight.hashCode() : 0);
      i = i * 37 + (this.gmtCreate != null ? this.gmtCreate.hashCode() : 0);
      i = i * 37 + (this.gmtModify != null ? this.gmtModify.hashCode() : 0);
      i = i * 37 + (this.ext != null ? this.ext.hashCode() : 0);
      i = i * 37 + (this.locationInfo != null ? this.locationInfo.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
