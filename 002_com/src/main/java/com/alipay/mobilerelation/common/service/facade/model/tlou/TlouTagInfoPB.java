/*
 * A Wire protobuf message for one tag: an id, a type from TlouUserTagTypeEnumPB, and a string
 * value, with tags 1 to 3. fillTagValue sets the field for one tag and returns this, so calls can
 * be chained while decoding. The copy constructor copies all three fields, and a null source
 * leaves them null. equals and hashCode use all three fields, and the hash is cached in the
 * hashCode field inherited from Message.
 */
package com.alipay.mobilerelation.common.service.facade.model.tlou;

import com.alipay.mobilerelation.common.service.facade.model.enums.tlou.TlouUserTagTypeEnumPB;
import com.squareup.wire.Message;

public final class TlouTagInfoPB extends Message
{
  public static final String DEFAULT_TAGID = "";
  /**
   * The type used when the field is absent is IMAGE_URL, not null.
   */
  public static final TlouUserTagTypeEnumPB DEFAULT_TAGTYPE = TlouUserTagTypeEnumPB.IMAGE_URL;
  public static final String DEFAULT_TAGVALUE = "";
  public static final int TAG_TAGID = 1;
  public static final int TAG_TAGTYPE = 2;
  public static final int TAG_TAGVALUE = 3;
  public String tagId;
  public TlouUserTagTypeEnumPB tagType;
  public String tagValue;

  public TlouTagInfoPB()
  {
  }

  public TlouTagInfoPB(TlouTagInfoPB source)
  {
    super();
    if (source != null)
    {
      this.tagId = source.tagId;
      this.tagType = source.tagType;
      this.tagValue = source.tagValue;
    }
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof TlouTagInfoPB))
      return false;
    TlouTagInfoPB other = (TlouTagInfoPB)object;
    return equals(this.tagId, other.tagId) && equals(this.tagType, other.tagType) && equals(this.tagValue, other.tagValue);
  }

  /**
   * A value whose type does not match the tag's field throws ClassCastException; tags other than 1
   * to 3 are ignored.
   */
  public final TlouTagInfoPB fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.tagId = ((String)value);
      break;
    case 2:
      this.tagType = ((TlouUserTagTypeEnumPB)value);
      break;
    case 3:
      this.tagValue = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // If only tagId is "a" (hash 97), the result is 97 * 37 * 37 = 132793; a cached zero is
    // recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.tagId != null ? this.tagId.hashCode() : 0;
      result = 37 * result + (this.tagType != null ? this.tagType.hashCode() : 0);
      result = 37 * result + (this.tagValue != null ? this.tagValue.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
