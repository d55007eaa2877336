/*
 * Holds the reply to presenting a pass as a Wire protobuf message. Beside the success flag and the
 * result code, description and view text, it carries an outside present id, the pass id and a
 * present status string. Fields are public and can be set directly or by tag number through
 * fillTagValue. equals and hashCode cover all seven fields in the same order, and hashCode caches
 * a non-zero result in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class PresentPassResult extends Message
{
  public static final String DEFAULT_PASSID = "";
  public static final String DEFAULT_PRESENTOUTID = "";
  public static final String DEFAULT_PRESENTSTATUS = "";
  public static final String DEFAULT_RESULTCODE = "";
  public static final String DEFAULT_RESULTDESC = "";
  public static final String DEFAULT_RESULTVIEW = "";
  public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
  public static final int TAG_PASSID = 6;
  public static final int TAG_PRESENTOUTID = 5;
  public static final int TAG_PRESENTSTATUS = 7;
  public static final int TAG_RESULTCODE = 2;
  public static final int TAG_RESULTDESC = 3;
  public static final int TAG_RESULTVIEW = 4;
  public static final int TAG_SUCCESS = 1;

  public String passId;

  public String presentOutId;

  public String presentStatus;

  public String resultCode;

  public String resultDesc;

  public String resultView;

  public Boolean success;

  public PresentPassResult()
  {
  }

  /**
   * Copies each field reference from the source. A null source leaves every field null.
   */
  public PresentPassResult(PresentPassResult result)
  {
    super();
    if (result == null)
      return;
    this.success = result.success;
    this.resultCode = result.resultCode;
    this.resultDesc = result.resultDesc;
    this.resultView = result.resultView;
    this.presentOutId = result.presentOutId;
    this.passId = result.passId;
    this.presentStatus = result.presentStatus;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof PresentPassResult))
      return false;
    PresentPassResult that = (PresentPassResult)other;
    return (equals(this.success, that.success)) && (equals(this.resultCode, that.resultCode)) && (equals(this.resultDesc, that.resultDesc)) && (equals(this.resultView, that.resultView)) && (equals(this.presentOutId, that.presentOutId)) && (equals(this.passId, that.passId)) && (equals(this.presentStatus, that.presentStatus));
  }

  /**
   * Tags 5 to 7 do not follow field declaration order: 5 is presentOutId, 6 is passId and 7 is
   * presentStatus. Returns this. An unknown tag is ignored, and a wrong value type throws
   * ClassCastException.
   */
  public final PresentPassResult fillTagValue(int tag, Object value)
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
      this.presentOutId = ((String)value);
      break;
    case 6:
      this.passId = ((String)value);
      break;
    case 7:
      this.presentStatus = ((String)value);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero means "not computed", so an all-null instance recomputes on every call. Otherwise the
    // first result is kept, so set the fields before hashing or storing the instance in a
    // hash-based collection.
    int cached = this.hashCode;
    if (cached == 0)
    {
      int result = this.success != null ? this.success.hashCode() : 0;
      result = 37 * result + (this.resultCode != null ? this.resultCode.hashCode() : 0);
      result = 37 * result + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
      result = 37 * result + (this.resultView != null ? this.resultView.hashCode() : 0);
      result = 37 * result + (this.presentOutId != null ? this.presentOutId.hashCode() : 0);
      result = 37 * result + (this.passId != null ? this.passId.hashCode() : 0);
      result = 37 * result + (this.presentStatus != null ? this.presentStatus.hashCode() : 0);
      this.hashCode = result;
      cached = result;
    }
    return cached;
  }
}
