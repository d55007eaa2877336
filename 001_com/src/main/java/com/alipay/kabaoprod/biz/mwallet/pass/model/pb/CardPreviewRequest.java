/*
 * Holds a Wire protobuf message of five optional strings: a template id, partner and shop ids, and
 * a longitude and latitude kept as text. Fields are set directly, copied from another instance, or
 * assigned per tag through fillTagValue, which returns the same instance. equals and hashCode walk
 * the fields in tag order 1 to 5.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CardPreviewRequest extends Message
{
  public static final String DEFAULT_LATITUDE = "";
  public static final String DEFAULT_LONGITUDE = "";
  public static final String DEFAULT_PARTNERID = "";
  public static final String DEFAULT_SHOPID = "";
  public static final String DEFAULT_TEMPLATEID = "";
  /**
   * Here longitude is tag 4 and latitude tag 5, unlike CardInfoRequest where they are 2 and 3; the
   * tags of one message do not carry over to another.
   */
  public static final int TAG_LATITUDE = 5;
  public static final int TAG_LONGITUDE = 4;
  public static final int TAG_PARTNERID = 2;
  public static final int TAG_SHOPID = 3;
  public static final int TAG_TEMPLATEID = 1;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String latitude;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String longitude;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String partnerId;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String shopId;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String templateId;

  public CardPreviewRequest()
  {
  }

  public CardPreviewRequest(CardPreviewRequest request)
  {
    super();
    // A null source returns an instance with all five fields null.
    if (request == null)
      return;
    this.templateId = request.templateId;
    this.partnerId = request.partnerId;
    this.shopId = request.shopId;
    this.longitude = request.longitude;
    this.latitude = request.latitude;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardPreviewRequest))
      return false;
    CardPreviewRequest request = (CardPreviewRequest)other;
    return (equals(this.templateId, request.templateId)) && (equals(this.partnerId, request.partnerId)) && (equals(this.shopId, request.shopId)) && (equals(this.longitude, request.longitude)) && (equals(this.latitude, request.latitude));
  }

  /**
   * A non-String value for tags 1 to 5 throws ClassCastException; any other tag is ignored and
   * this is returned unchanged.
   */
  public final CardPreviewRequest fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.templateId = ((String)value);
      break;
    case 2:
      this.partnerId = ((String)value);
      break;
    case 3:
      this.shopId = ((String)value);
      break;
    case 4:
      this.longitude = ((String)value);
      break;
    case 5:
      this.latitude = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    // The fold is recomputed while the cache is 0. With only templateId = "a" it gives 97 * 37^4 =
    // 181793617.
    if (result == 0)
    {
      result = this.templateId != null ? this.templateId.hashCode() : 0;
      result = result * 37 + (this.partnerId != null ? this.partnerId.hashCode() : 0);
      result = result * 37 + (this.shopId != null ? this.shopId.hashCode() : 0);
      result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
      result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
