/*
 * Carries a card-preview request as a Wire protobuf message of five strings: templateId,
 * partnerId, shopId, and longitude and latitude kept as text. Fields are set one at a time through
 * fillTagValue by TAG_ number. equals and hashCode cover all five fields in tag order.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class CardPreviewRequest
  extends Message
{
  public static final String DEFAULT_LATITUDE = "";
  public static final String DEFAULT_LONGITUDE = "";
  public static final String DEFAULT_PARTNERID = "";
  public static final String DEFAULT_SHOPID = "";
  public static final String DEFAULT_TEMPLATEID = "";
  public static final int TAG_LATITUDE = 5;
  public static final int TAG_LONGITUDE = 4;
  public static final int TAG_PARTNERID = 2;
  public static final int TAG_SHOPID = 3;
  public static final int TAG_TEMPLATEID = 1;
  public String latitude;
  public String longitude;
  public String partnerId;
  public String shopId;
  public String templateId;

  public CardPreviewRequest()
  {
  }

  /**
   * Copies all five strings; a null request leaves them all null.
   */
  public CardPreviewRequest(CardPreviewRequest request)
  {
    super();
    if (request != null)
    {
      this.templateId = request.templateId;
      this.partnerId = request.partnerId;
      this.shopId = request.shopId;
      this.longitude = request.longitude;
      this.latitude = request.latitude;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CardPreviewRequest))
      return false;
    CardPreviewRequest request = (CardPreviewRequest)other;
    return equals(this.templateId, request.templateId) && equals(this.partnerId, request.partnerId) && equals(this.shopId, request.shopId) && equals(this.longitude, request.longitude) && equals(this.latitude, request.latitude);
  }

  /**
   * Sets the field for tags 1 to 5 and returns this. Any other tag is ignored, and a value that is
   * not a String throws ClassCastException.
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

  /**
   * Stored in the inherited hashCode field, with 0 meaning not yet computed. An all-null request
   * hashes to 0, so its hash is recomputed on every call.
   */
  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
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
