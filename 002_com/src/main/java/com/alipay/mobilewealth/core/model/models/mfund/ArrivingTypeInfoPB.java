/*
 * Holds one arrival-type record as a Wire protobuf message, like the string-limit variant but with
 * the lower and upper limits carried as Double. A decoder fills it one field at a time through
 * fillTagValue, keyed by tag numbers 6 to 12. equals and hashCode both cover all seven fields.
 * hashCode caches its result in the inherited hash field, so fields should stay unchanged once it
 * has been called.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

public final class ArrivingTypeInfoPB extends Message
{
  public static final String DEFAULT_ALERTDESC = "";
  public static final String DEFAULT_ALERTTITLE = "";
  public static final String DEFAULT_ARRIVINGTYPEQUOTA = "";
  /**
   * Declared without an initializer, so the static block below must assign it exactly once.
   */
  public static final Double DEFAULT_HIGHLIMIT;
  public static final Double DEFAULT_LOWLIMIT = Double.valueOf(0.0D);
  public static final Boolean DEFAULT_NEEDALERT;
  public static final String DEFAULT_TYPEVALUE = "";
  public static final int TAG_ALERTDESC = 12;
  public static final int TAG_ALERTTITLE = 11;
  public static final int TAG_ARRIVINGTYPEQUOTA = 9;
  public static final int TAG_HIGHLIMIT = 7;
  public static final int TAG_LOWLIMIT = 6;
  public static final int TAG_NEEDALERT = 10;
  public static final int TAG_TYPEVALUE = 8;

  /**
   * Fields start as null; the DEFAULT_ values are never assigned to them here.
   */
  public String alertDesc;

  public String alertTitle;

  public String arrivingTypeQuota;

  public Double highLimit;

  public Double lowLimit;

  public Boolean needAlert;

  public String typeValue;

  /**
   * Gives the upper-limit and alert-flag defaults their values, 0.0 and false, when the class
   * loads.
   */
  static
  {
    DEFAULT_HIGHLIMIT = Double.valueOf(0.0D);
    DEFAULT_NEEDALERT = Boolean.valueOf(false);
  }

  public ArrivingTypeInfoPB()
  {
  }

  /**
   * Shallow copy that shares the Double, String and Boolean objects with source; a null source
   * leaves every field null.
   */
  public ArrivingTypeInfoPB(ArrivingTypeInfoPB source)
  {
    super();
    if (source != null)
    {
      this.lowLimit = source.lowLimit;
      this.highLimit = source.highLimit;
      this.typeValue = source.typeValue;
      this.arrivingTypeQuota = source.arrivingTypeQuota;
      this.needAlert = source.needAlert;
      this.alertTitle = source.alertTitle;
      this.alertDesc = source.alertDesc;
    }
  }

  @Override
  public final boolean equals(Object other)
  {
    boolean bool = true;
    if (other != this)
    {
      if (!(other instanceof ArrivingTypeInfoPB))
      {
        bool = false;
      }
      else
      {
        ArrivingTypeInfoPB that = (ArrivingTypeInfoPB)other;
        // All seven fields must match pairwise, in declaration order, for the result to stay true.
        if (!((equals(this.lowLimit, that.lowLimit)) && (equals(this.highLimit, that.highLimit)) && (equals(this.typeValue, that.typeValue)) && (equals(this.arrivingTypeQuota, that.arrivingTypeQuota)) && (equals(this.needAlert, that.needAlert)) && (equals(this.alertTitle, that.alertTitle)) && (equals(this.alertDesc, that.alertDesc))))
          bool = false;
      }
    }
    return bool;
  }

  /**
   * Casts value to the type of the field named by tag and returns this; a Double for a string tag,
   * or the reverse, throws ClassCastException, and an unknown tag changes nothing.
   */
  public final ArrivingTypeInfoPB fillTagValue(int tag, Object value)
  {
    ArrivingTypeInfoPB arrivingTypeInfoPB = this;
    switch (tag)
    {
    case 6:
      arrivingTypeInfoPB.lowLimit = ((Double)value);
      break;
    case 7:
      arrivingTypeInfoPB.highLimit = ((Double)value);
      break;
    case 8:
      arrivingTypeInfoPB.typeValue = ((String)value);
      break;
    case 9:
      arrivingTypeInfoPB.arrivingTypeQuota = ((String)value);
      break;
    case 10:
      arrivingTypeInfoPB.needAlert = ((Boolean)value);
      break;
    case 11:
      arrivingTypeInfoPB.alertTitle = ((String)value);
      break;
    case 12:
      arrivingTypeInfoPB.alertDesc = ((String)value);
      break;
    default:
      break;
    }
    return arrivingTypeInfoPB;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // Zero means not yet computed; an all-null message hashes to 0 and so is rehashed on each
    // call.
    if (i == 0)
    {
      // Each step adds one field's hash, null as 0, to the running total times 37; with only
      // needAlert = TRUE: i5 = 1231, i6 = 45547, i8 = 1685239, the final result.
      int j = this.lowLimit != null ? this.lowLimit.hashCode() : 0;
      int k = j * 37;
      int m = this.highLimit != null ? this.highLimit.hashCode() : 0;
      int n = (m + k) * 37;
      int i1 = this.typeValue != null ? this.typeValue.hashCode() : 0;
      int i2 = (i1 + n) * 37;
      int i3 = this.arrivingTypeQuota != null ? this.arrivingTypeQuota.hashCode() : 0;
      int i4 = (i3 + i2) * 37;
      int i5 = this.needAlert != null ? this.needAlert.hashCode() : 0;
      int i6 = (i5 + i4) * 37;
      int i7 = this.alertTitle != null ? this.alertTitle.hashCode() : 0;
      int i8 = (i7 + i6) * 37;
      int i9 = this.alertDesc != null ? this.alertDesc.hashCode() : 0;
      this.hashCode = (i8 + i9);
      i = this.hashCode;
    }
    return i;
  }
}
