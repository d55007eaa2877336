/*
 * Describes one photo with five string fields (two URLs plus title, description and type) as a
 * Wire protobuf message. fillTagValue sets a field by tag number, and the copy constructor
 * duplicates another instance. equals and hashCode cover all five fields, and the hash is cached
 * in the inherited field once it is nonzero.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShopPhotoPB extends Message
{
  public static final String DEFAULT_THUMBNAILURL = "";

  public static final String DEFAULT_ORIGNALURL = "";

  public static final String DEFAULT_IMGTITLE = "";

  public static final String DEFAULT_IMGDESC = "";

  public static final String DEFAULT_IMGTYPE = "";
  public static final int TAG_THUMBNAILURL = 1;
  public static final int TAG_ORIGNALURL = 2;
  public static final int TAG_IMGTITLE = 3;
  public static final int TAG_IMGDESC = 4;
  public static final int TAG_IMGTYPE = 5;

  /**
   * Fields are declared from tag 5 down to 1, but equals and hashCode run in tag order.
   */
  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String imgType;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String imgDesc;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String imgTitle;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String orignalUrl;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String thumbnailUrl;

  public ShopPhotoPB()
  {
  }

  /**
   * A null argument leaves every field null; all fields are Strings assigned by reference.
   */
  public ShopPhotoPB(ShopPhotoPB message)
  {
    super();
    if (message == null)
      return;
    this.thumbnailUrl = message.thumbnailUrl;
    this.orignalUrl = message.orignalUrl;
    this.imgTitle = message.imgTitle;
    this.imgDesc = message.imgDesc;
    this.imgType = message.imgType;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ShopPhotoPB))
      return false;
    ShopPhotoPB that = (ShopPhotoPB)other;
    return (equals(this.thumbnailUrl, that.thumbnailUrl)) && (equals(this.orignalUrl, that.orignalUrl)) && (equals(this.imgTitle, that.imgTitle)) && (equals(this.imgDesc, that.imgDesc)) && (equals(this.imgType, that.imgType));
  }

  /**
   * Anything other than a String or null for tags 1 to 5 throws ClassCastException; other tags
   * change nothing.
   */
  public final ShopPhotoPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 5:
      this.imgType = ((String)value);
      return this;
    case 4:
      this.imgDesc = ((String)value);
      return this;
    case 3:
      this.imgTitle = ((String)value);
      return this;
    case 2:
      this.orignalUrl = ((String)value);
      return this;
    case 1:
      this.thumbnailUrl = ((String)value);
    }

    return this;
  }

  public final int hashCode()
  {
    // cached in Message.hashCode; 0 means not computed yet
    int result = this.hashCode;
    if (result == 0)
    {
      int thumbnailUrlHash = this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0;
      int orignalUrlHash = this.orignalUrl != null ? this.orignalUrl.hashCode() : 0;
      int imgTitleHash = this.imgTitle != null ? this.imgTitle.hashCode() : 0;
      int imgDescHash = this.imgDesc != null ? this.imgDesc.hashCode() : 0;
      int imgTypeHash = this.imgType != null ? this.imgType.hashCode() : 0;
      // Folds the five hashes in tag order with multiplier 37, each null counting as 0. Example:
      // with only imgType set to "a" the result is 97, since every other term is 0. An all-null
      // photo hashes to 0 and is recomputed on every call.
      result = (imgDescHash + (imgTitleHash + (orignalUrlHash + thumbnailUrlHash * 37) * 37) * 37) * 37 + imgTypeHash;
      this.hashCode = result;
    }
    return result;
  }
}
