/*
 * Describes a mall entry as a Wire protobuf message of eight string fields: cover image, id, logo,
 * name, activity name, link, slogan and a monitoring string. fillTagValue sets one field per tag
 * number, and the copy constructor copies all eight. equals and hashCode walk the fields in tag
 * order. The hash is cached in the inherited hashCode field on the first call, so fields set
 * afterwards are not reflected in it.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

public final class O2OMallDetail extends Message
{
  /**
   * All defaults are empty strings, but nothing here assigns them, so unset fields stay null.
   */
  public static final String DEFAULT_COVERIMAGE = "";
  public static final String DEFAULT_MALLID = "";
  public static final String DEFAULT_MALLLOGO = "";
  public static final String DEFAULT_MALLNAME = "";
  public static final String DEFAULT_ACTIVITYNAME = "";
  public static final String DEFAULT_MALLURL = "";
  public static final String DEFAULT_SLOGAN = "";
  public static final String DEFAULT_DTLOGMONITOR = "";

  /**
   * Tags 1 to 8 follow field order. fillTagValue, equals and hashCode all rely on this same order.
   */
  public static final int TAG_COVERIMAGE = 1;
  public static final int TAG_MALLID = 2;
  public static final int TAG_MALLLOGO = 3;
  public static final int TAG_MALLNAME = 4;
  public static final int TAG_ACTIVITYNAME = 5;
  public static final int TAG_MALLURL = 6;
  public static final int TAG_SLOGAN = 7;
  public static final int TAG_DTLOGMONITOR = 8;

  public String coverImage;

  public String mallId;

  public String mallLogo;

  public String mallName;

  public String activityName;

  public String mallUrl;

  public String slogan;

  public String dtLogMonitor;

  public O2OMallDetail()
  {
  }

  /**
   * A null source gives an all-null detail. Strings are immutable in Java, so sharing them is
   * enough for an independent copy.
   */
  public O2OMallDetail(O2OMallDetail detail)
  {
    super();
    if (detail == null)
      return;
    this.coverImage = detail.coverImage;
    this.mallId = detail.mallId;
    this.mallLogo = detail.mallLogo;
    this.mallName = detail.mallName;
    this.activityName = detail.activityName;
    this.mallUrl = detail.mallUrl;
    this.slogan = detail.slogan;
    this.dtLogMonitor = detail.dtLogMonitor;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof O2OMallDetail))
      return false;
    O2OMallDetail detail = (O2OMallDetail)other;
    // Stops at the first differing field, checking coverImage first.
    return (equals(this.coverImage, detail.coverImage)) && (equals(this.mallId, detail.mallId)) && (equals(this.mallLogo, detail.mallLogo)) && (equals(this.mallName, detail.mallName)) && (equals(this.activityName, detail.activityName)) && (equals(this.mallUrl, detail.mallUrl)) && (equals(this.slogan, detail.slogan)) && (equals(this.dtLogMonitor, detail.dtLogMonitor));
  }

  /**
   * Tags 1 to 8 map in order to the eight fields, and any other tag leaves the message unchanged.
   * A non-String value throws ClassCastException, while null clears the field.
   */
  public final O2OMallDetail fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    default:
      break;
    case 1:
      this.coverImage = ((String)value);
      break;
    case 2:
      this.mallId = ((String)value);
      break;
    case 3:
      this.mallLogo = ((String)value);
      break;
    case 4:
      this.mallName = ((String)value);
      break;
    case 5:
      this.activityName = ((String)value);
      break;
    case 6:
      this.mallUrl = ((String)value);
      break;
    case 7:
      this.slogan = ((String)value);
      break;
    case 8:
      this.dtLogMonitor = ((String)value);
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // If every field is null, or the fields happen to combine to 0, the result stays 0 and is
    // recomputed on each call.
    int result = this.hashCode;
    if (result == 0)
    {
      // For example, with only mallId set to "a" (hash 97), the running value goes 0, then 97, and
      // is then multiplied by 37 once for each of the six remaining null fields.
      result = this.coverImage != null ? this.coverImage.hashCode() : 0;
      result = result * 37 + (this.mallId != null ? this.mallId.hashCode() : 0);
      result = result * 37 + (this.mallLogo != null ? this.mallLogo.hashCode() : 0);
      result = result * 37 + (this.mallName != null ? this.mallName.hashCode() : 0);
      result = result * 37 + (this.activityName != null ? this.activityName.hashCode() : 0);
      result = result * 37 + (this.mallUrl != null ? this.mallUrl.hashCode() : 0);
      result = result * 37 + (this.slogan != null ? this.slogan.hashCode() : 0);
      result = result * 37 + (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
