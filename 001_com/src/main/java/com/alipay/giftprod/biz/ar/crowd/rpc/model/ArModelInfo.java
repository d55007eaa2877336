/*
 * Represents one AR model record that can travel both as a Wire protobuf message and as an Android
 * Parcelable. Fourteen fields are tagged 1 to 14 for protobuf, filled by fillTagValue and compared
 * by equals and a cached hashCode. For Parcel transport, writeToParcel writes the fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The Boolean, the Long time and the ByteString are converted on the way, so a
 * null in those fields does not always survive a round trip.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.io.Serializable;

import okio.ByteString;

public final class ArModelInfo extends Message
  implements Parcelable
{
  /**
   * Rebuilds instances from a Parcel through ArModelInfoCreator, which calls the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<ArModelInfo> CREATOR = new ArModelInfoCreator();
  /**
   * Defaults apply to absent protobuf fields only; a new instance starts with every field null.
   */
  public static final Boolean DEFAULT_AVAILABLE = Boolean.valueOf(false);
  public static final String DEFAULT_BIZNO;
  public static final Long DEFAULT_CREATETIME;
  public static final String DEFAULT_LIMITER;
  public static final ByteString DEFAULT_PFBYTES = ByteString.EMPTY;
  public static final String DEFAULT_PICFEATURES;
  public static final String DEFAULT_PREVIEWPICURL;
  public static final String DEFAULT_REMARK;
  public static final String DEFAULT_SIGN;
  public static final String DEFAULT_STATE;
  public static final String DEFAULT_TYPE;
  public static final String DEFAULT_UNAVAILABLEREASON;
  public static final int TAG_AVAILABLE = 6;
  public static final int TAG_BIZNO = 1;
  public static final int TAG_CREATETIME = 13;
  /**
   * Protobuf tag of the creator field, not related to the Parcelable CREATOR above.
   */
  public static final int TAG_CREATOR = 2;
  public static final int TAG_LIMITER = 7;
  public static final int TAG_LOCATION = 4;
  public static final int TAG_PFBYTES = 14;
  public static final int TAG_PICFEATURES = 9;
  public static final int TAG_PREVIEWPICURL = 10;
  public static final int TAG_REMARK = 5;
  public static final int TAG_SIGN = 8;
  public static final int TAG_STATE = 3;
  public static final int TAG_TYPE = 12;
  public static final int TAG_UNAVAILABLEREASON = 11;

  @ProtoField(tag=6, type=Message.Datatype.BOOL)
  public Boolean available;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String bizNo;

  @ProtoField(tag=13, type=Message.Datatype.INT64)
  public Long createTime;

  @ProtoField(tag=2)
  public GiftUserViewInfo creator;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String limiter;

  @ProtoField(tag=4)
  public Location location;

  @ProtoField(tag=14, type=Message.Datatype.BYTES)
  public ByteString pfBytes;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public String picFeatures;

  @ProtoField(tag=10, type=Message.Datatype.STRING)
  public String previewPicUrl;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String remark;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public String sign;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String state;

  @ProtoField(tag=12, type=Message.Datatype.STRING)
  public String type;

  @ProtoField(tag=11, type=Message.Datatype.STRING)
  public String unAvailableReason;

  public ArModelInfo()
  {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering a
   * field on one side without the other shifts every later read.
   */
  protected ArModelInfo(Parcel parcel)
  {
    this.bizNo = parcel.readString();
    // Nested values come back through readParcelable with their own class loaders, which requires
    // GiftUserViewInfo and Location to be Parcelable, as writeParcelable already demands.
    this.creator = ((GiftUserViewInfo)parcel.readParcelable(GiftUserViewInfo.class.getClassLoader()));
    this.state = parcel.readString();
    this.location = ((Location)parcel.readParcelable(Location.class.getClassLoader()));
    this.remark = parcel.readString();
    // Any positive int reads as true; a null available is written as 0, so it comes back as false
    // rather than null.
    int availableFlag = parcel.readInt();
    boolean isAvailable = false;
    if (availableFlag > 0)
      isAvailable = true;
    this.available = Boolean.valueOf(isAvailable);
    this.limiter = parcel.readString();
    this.sign = parcel.readString();
    this.picFeatures = parcel.readString();
    this.previewPicUrl = parcel.readString();
    this.unAvailableReason = parcel.readString();
    this.type = parcel.readString();
    // A null createTime was written as 0, so it is restored as Long 0 rather than null.
    this.createTime = Long.valueOf(parcel.readLong());
    // pfBytes is kept only when the Serializable is a ByteString; a null written value leaves the
    // field null.
    Serializable serializable = parcel.readSerializable();
    if ((serializable != null) && (serializable instanceof ByteString))
      this.pfBytes = ((ByteString)serializable);
  }

  /**
   * Shallow copy: creator, location and pfBytes refer to the same objects as in the source, and a
   * null argument leaves every field null.
   */
  public ArModelInfo(ArModelInfo info)
  {
    super();
    if (info != null)
    {
      this.bizNo = info.bizNo;
      this.creator = info.creator;
      this.state = info.state;
      this.location = info.location;
      this.remark = info.remark;
      this.available = info.available;
      this.limiter = info.limiter;
      this.sign = info.sign;
      this.picFeatures = info.picFeatures;
      this.previewPicUrl = info.previewPicUrl;
      this.unAvailableReason = info.unAvailableReason;
      this.type = info.type;
      this.createTime = info.createTime;
      this.pfBytes = info.pfBytes;
    }

    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ArModelInfo))
      return false;
    ArModelInfo info = (ArModelInfo)other;
    return equals(this.bizNo, info.bizNo) && equals(this.creator, info.creator) && equals(this.state, info.state) && equals(this.location, info.location) && equals(this.remark, info.remark) && equals(this.available, info.available) && equals(this.limiter, info.limiter) && equals(this.sign, info.sign) && equals(this.picFeatures, info.picFeatures) && equals(this.previewPicUrl, info.previewPicUrl) && equals(this.unAvailableReason, info.unAvailableReason) && equals(this.type, info.type) && equals(this.createTime, info.createTime) && equals(this.pfBytes, info.pfBytes);
  }

  /**
   * Assigns the field for tags 1 to 14 through a cast, so a mismatched value throws
   * ClassCastException; other tags leave the instance unchanged. Returns this.
   */
  public final ArModelInfo fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.bizNo = ((String)value);
      break;
    case 2:
      this.creator = ((GiftUserViewInfo)value);
      break;
    case 3:
      this.state = ((String)value);
      break;
    case 4:
      this.location = ((Location)value);
      break;
    case 5:
      this.remark = ((String)value);
      break;
    case 6:
      this.available = ((Boolean)value);
      break;
    case 7:
      this.limiter = ((String)value);
      break;
    case 8:
      this.sign = ((String)value);
      break;
    case 9:
      this.picFeatures = ((String)value);
      break;
    case 10:
      this.previewPicUrl = ((String)value);
      break;
    case 11:
      this.unAvailableReason = ((String)value);
      break;
    case 12:
      this.type = ((String)value);
      break;
    case 13:
      this.createTime = ((Long)value);
      break;
    case 14:
      this.pfBytes = ((ByteString)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Folds the fourteen fields in tag order with multiplier 37, each null adding 0, and caches
    // the result; a field set after the first call does not change the cached hash.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.bizNo != null ? this.bizNo.hashCode() : 0;
      result = result * 37 + (this.creator != null ? this.creator.hashCode() : 0);
      result = result * 37 + (this.state != null ? this.state.hashCode() : 0);
      result = result * 37 + (this.location != null ? this.location.hashCode() : 0);
      result = result * 37 + (this.remark != null ? this.remark.hashCode() : 0);
      result = result * 37 + (this.available != null ? this.available.hashCode() : 0);
      result = result * 37 + (this.limiter != null ? this.limiter.hashCode() : 0);
      result = result * 37 + (this.sign != null ? this.sign.hashCode() : 0);
      result = result * 37 + (this.picFeatures != null ? this.picFeatures.hashCode() : 0);
      result = result * 37 + (this.previewPicUrl != null ? this.previewPicUrl.hashCode() : 0);
      result = result * 37 + (this.unAvailableReason != null ? this.unAvailableReason.hashCode() : 0);
      result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
      result = result * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
      result = result * 37 + (this.pfBytes != null ? this.pfBytes.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  /**
   * Writes the fields in tag order, and the Parcel constructor reads them in that same sequence,
   * so the two methods must change together.
   */
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.bizNo);
    parcel.writeParcelable(this.creator, flags);
    parcel.writeString(this.state);
    parcel.writeParcelable(this.location, flags);
    parcel.writeString(this.remark);
    // Only Boolean.TRUE writes 1; false and null both write 0.
    int availableFlag = 0;
    if (Boolean.TRUE.equals(this.available))
      availableFlag = 1;
    parcel.writeInt(availableFlag);
    parcel.writeString(this.limiter);
    parcel.writeString(this.sign);
    parcel.writeString(this.picFeatures);
    parcel.writeString(this.previewPicUrl);
    parcel.writeString(this.unAvailableReason);
    parcel.writeString(this.type);
    // Parcel has no null long, so a missing createTime is written as 0.
    long time;
    if (this.createTime != null)
      time = this.createTime.longValue();
    else
      time = 0L;
    parcel.writeLong(time);
    // ByteString is Serializable, so the bytes travel as a serialized object, which may be null.
    parcel.writeSerializable(this.pfBytes);
  }

  /**
   * Every string default is empty and the time default is 0.
   */
  static
  {
    DEFAULT_BIZNO = "";
    DEFAULT_STATE = "";
    DEFAULT_REMARK = "";
    DEFAULT_LIMITER = "";
    DEFAULT_SIGN = "";
    DEFAULT_PICFEATURES = "";
    DEFAULT_PREVIEWPICURL = "";
    DEFAULT_UNAVAILABLEREASON = "";
    DEFAULT_TYPE = "";
    DEFAULT_CREATETIME = Long.valueOf(0L);
  }
}
