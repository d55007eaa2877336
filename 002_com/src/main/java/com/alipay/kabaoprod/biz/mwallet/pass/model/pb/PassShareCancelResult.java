/*
 * Holds the reply to a request to cancel a pass share as a Wire protobuf message: a success flag,
 * a result code, description and view text, and the share, pass and present-support strings.
 * Fields are public and can be set directly or one tag at a time through fillTagValue, whose case
 * numbers match the TAG_ constants. equals and hashCode read all seven fields in the same order,
 * and hashCode stores its result in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PassShareCancelResult extends Message
{
  /**
   * The constructors do not apply the DEFAULT_ constants, so a new instance starts with every
   * field null.
   */
  public static final String DEFAULT_PASSID = "";
  public static final String DEFAULT_PRESENTSUPORT = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final String DEFAULT_SHAREID = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_PASSID = 6;
  public static final int TAG_PRESENTSUPORT = 7;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SHAREID = 5;
  public static final int TAG_SUCCESS = 1;

  public String passId;

  public String presentSuport;

  public String resultCode;

  public String resultDesc;

  public String resultView;

  public String shareId;

  public Boolean success;

  public PassShareCancelResult()
  {
  }

  /**
   * Copies each field reference from the source. A null source gives the same all-null instance as
   * the no-argument constructor.
   */
  public PassShareCancelResult(PassShareCancelResult result)
  {
    super();
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
    this.resultView = result.resultView;
    this.shareId = result.shareId;
    this.passId = result.passId;
    this.presentSuport = result.presentSuport;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PassShareCancelResult))
      return false;
    PassShareCancelResult that = (PassShareCancelResult)other;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.resultView, that.resultView)) && (equals(this.shareId, that.shareId)) && (equals(this.passId, that.passId)) && (equals(this.presentSuport, that.presentSuport));
  }

  /**
   * Sets the one field whose TAG_ number equals tag and returns this, so calls can chain. An
   * unknown tag is ignored, and a null value clears the field. A value of the wrong type throws
   * ClassCastException.
   */
  public final PassShareCancelResult fillTagValue(int tag, Object value)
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
      this.passId = ((String)value);
      break;
    case 7:
      this.presentSuport = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero means "not computed yet". An instance whose fields all hash to zero, such as one with
    // every field null, therefore recomputes on each call. Any other result is kept, so set the
    // fields before the first call.
    int cached = this.hashCode;
    if (cached == 0)
    {
      int result = this.success != null ? this.success.hashCode() : 0;
      result = 37 * result + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = 37 * result + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = 37 * result + (this.resultView != null ? this.resultView.hashCode() : 0);
      result = 37 * result + (this.shareId != null ? this.shareId.hashCode() : 0);
      result = 37 * result + (this.passId != null ? this.passId.hashCode() : 0);
      result = 37 * result + (this.presentSuport != null ? this.presentSuport.hashCode() : 0);
      this.hashCode = result;
      cached = result;
    }
    return cached;
  }
}
