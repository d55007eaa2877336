/*
 * Holds the reply to a pass share request as a Wire protobuf message. Along with the success flag
 * and the result code, description and view text, it carries the share id, share context, pass id
 * and share URL. Fields are public and can be assigned directly or by tag number through
 * fillTagValue. equals compares all eight fields, and hashCode folds the same eight in the same
 * order, caching a non-zero result in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PassShareResult extends Message
{
  public static final String DEFAULT_PASSID = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final String DEFAULT_SHARECONTEXT = "";
  public static final String DEFAULT_SHAREID = "";
  public static final String DEFAULT_SHAREURL = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_PASSID = 7;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SHARECONTEXT = 6;
  public static final int TAG_SHAREID = 5;
  public static final int TAG_SHAREURL = 8;
  public static final int TAG_SUCCESS = 1;

  public String passId;

  public String resultCode;

  public String resultDesc;

  public String resultView;

  public String shareContext;

  public String shareId;

  public String shareUrl;

  public Boolean success;

  public PassShareResult()
  {
  }

  /**
   * Copies each field reference from the source. When the source is null, every field is left
   * null.
   */
  public PassShareResult(PassShareResult result)
  {
    super();
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
    this.resultView = result.resultView;
    this.shareId = result.shareId;
    this.shareContext = result.shareContext;
    this.passId = result.passId;
    this.shareUrl = result.shareUrl;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PassShareResult))
      return false;
    PassShareResult that = (PassShareResult)other;
    // Equality needs all eight fields to match. A field added later must be added here and in
    // hashCode, or equal messages could hash differently.
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.resultView, that.resultView)) && (equals(this.shareId, that.shareId)) && (equals(this.shareContext, that.shareContext)) && (equals(this.passId, that.passId)) && (equals(this.shareUrl, that.shareUrl));
  }

  /**
   * Tags 5 to 8 are not in field declaration order: 6 is shareContext, 7 is passId and 8 is
   * shareUrl. Keep these cases in step with the TAG_ constants. An unknown tag is ignored, and a
   * wrong value type throws ClassCastException.
   */
  public final PassShareResult fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.success = ((Boolean)value);
      break;
    case 2:
      this.resultCode = ((String)value);
      break;
    case 3:
      this.resultDesc = ((String)value);
      break;
    case 4:
      this.resultView = ((String)value);
      break;
    case 5:
      this.shareId = ((String)value);
      break;
    case 6:
      this.shareContext = ((String)value);
      break;
    case 7:
      this.passId = ((String)value);
      break;
    case 8:
      this.shareUrl = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    int cached = this.hashCode;
    if (cached == 0)
    {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0 and
      // overflow wrapping in int arithmetic. Example: with only success set to FALSE, the start
      // value 1237 is multiplied by 37 seven more times. With every field null the result is 0,
      // which is never cached.
      int result = this.success != null ? this.success.hashCode() : 0;
      result = 37 * result + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = 37 * result + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = 37 * result + (this.resultView != null ? this.resultView.hashCode() : 0);
      result = 37 * result + (this.shareId != null ? this.shareId.hashCode() : 0);
      result = 37 * result + (this.shareContext != null ? this.shareContext.hashCode() : 0);
      result = 37 * result + (this.passId != null ? this.passId.hashCode() : 0);
      result = 37 * result + (this.shareUrl != null ? this.shareUrl.hashCode() : 0);
      this.hashCode = result;
      cached = result;
    }
    return cached;
  }
}
