/*
 * Holds one balance-sheet summary row as a Wire protobuf message: a title, a report-period
 * description and seven figures, all carried as strings. Decoding code sets it field by field
 * through fillTagValue using the TAG constants, and the copy constructor clones another instance.
 * equals and hashCode compare and hash the same nine fields in one fixed order. hashCode caches
 * its result in the hashCode field inherited from Message, so that result reflects the fields as
 * they stood when a non-zero value was first computed.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class AssetLiabilityBaseInfoV50PB
  extends Message
{
  public static final String DEFAULT_REPORTPERIODDESC = "";
  public static final String DEFAULT_SEWITHOUTMI = "";
  /**
   * Only the title default is "--", and every other string default is empty. The constructors
   * shown never assign these defaults, so fields stay null until they are set.
   */
  public static final String DEFAULT_TITLE = "--";
  public static final String DEFAULT_TOTALASSETS = "";
  public static final String DEFAULT_TOTALCURRENTASSETS = "";
  public static final String DEFAULT_TOTALCURRENTLIABILITY = "";
  public static final String DEFAULT_TOTALLIABILITY = "";
  public static final String DEFAULT_TOTALNONCURRENTASSETS = "";
  public static final String DEFAULT_TOTALNONCURRENTLIABILITY = "";
  /**
   * Tags 1, 2 and 6 to 12 are in use. Tags 3 to 5 have no field, so fillTagValue ignores them.
   */
  public static final int TAG_REPORTPERIODDESC = 2;
  public static final int TAG_SEWITHOUTMI = 12;
  public static final int TAG_TITLE = 1;
  public static final int TAG_TOTALASSETS = 8;
  public static final int TAG_TOTALCURRENTASSETS = 6;
  public static final int TAG_TOTALCURRENTLIABILITY = 9;
  public static final int TAG_TOTALLIABILITY = 11;
  public static final int TAG_TOTALNONCURRENTASSETS = 7;
  public static final int TAG_TOTALNONCURRENTLIABILITY = 10;
  
  public String sewithoutMI;

  public String title;
  
  public String totalAssets;
  
  public String totalCurrentAssets;
  
  public String totalCurrentLiability;
  
  public String totalLiability;
  
  public String totalNonCurrentAssets;
  
  public String totalNonCurrentLiability;
  
  public String reportPeriodDesc;

  public AssetLiabilityBaseInfoV50PB()
  {
  }

  /**
   * Copies each field reference from the source. A null source leaves every field null instead of
   * throwing. The no-argument super call copies nothing from the source, so the new instance
   * computes its own hash when asked.
   */
  public AssetLiabilityBaseInfoV50PB(AssetLiabilityBaseInfoV50PB paramAssetLiabilityBaseInfoV50PB)
  {
    super();
    if (paramAssetLiabilityBaseInfoV50PB != null) {
      this.title = paramAssetLiabilityBaseInfoV50PB.title;
      this.reportPeriodDesc = paramAssetLiabilityBaseInfoV50PB.reportPeriodDesc;
      this.totalCurrentAssets = paramAssetLiabilityBaseInfoV50PB.totalCurrentAssets;
      this.totalNonCurrentAssets = paramAssetLiabilityBaseInfoV50PB.totalNonCurrentAssets;
      this.totalAssets = paramAssetLiabilityBaseInfoV50PB.totalAssets;
      this.totalCurrentLiability = paramAssetLiabilityBaseInfoV50PB.totalCurrentLiability;
      this.totalNonCurrentLiability = paramAssetLiabilityBaseInfoV50PB.totalNonCurrentLiability;
      this.totalLiability = paramAssetLiabilityBaseInfoV50PB.totalLiability;
      this.sewithoutMI = paramAssetLiabilityBaseInfoV50PB.sewithoutMI;
    }
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof AssetLiabilityBaseInfoV50PB))
      return false;
    AssetLiabilityBaseInfoV50PB localAssetLiabilityBaseInfoV50PB = (AssetLiabilityBaseInfoV50PB)paramObject;
    // Uses Message's null-safe two-argument equals. Two null fields therefore match, and a null
    // never equals a set value, including an empty string.
    return (equals(this.title, localAssetLiabilityBaseInfoV50PB.title)) && (equals(this.reportPeriodDesc, localAssetLiabilityBaseInfoV50PB.reportPeriodDesc)) && (equals(this.totalCurrentAssets, localAssetLiabilityBaseInfoV50PB.totalCurrentAssets)) && (equals(this.totalNonCurrentAssets, localAssetLiabilityBaseInfoV50PB.totalNonCurrentAssets)) && (equals(this.totalAssets, localAssetLiabilityBaseInfoV50PB.totalAssets)) && (equals(this.totalCurrentLiability, localAssetLiabilityBaseInfoV50PB.totalCurrentLiability)) && (equals(this.totalNonCurrentLiability, localAssetLiabilityBaseInfoV50PB.totalNonCurrentLiability)) && (equals(this.totalLiability, localAssetLiabilityBaseInfoV50PB.totalLiability)) && (equals(this.sewithoutMI, localAssetLiabilityBaseInfoV50PB.sewithoutMI));
  }

  /**
   * Sets the field for the given tag and returns this, so calls can be chained. An unknown tag is
   * silently ignored, and a value that is not a String raises ClassCastException. It leaves any
   * cached hash unchanged.
   */
  public final AssetLiabilityBaseInfoV50PB fillTagValue(int paramInt, Object paramObject)
  {
    switch (paramInt)
    {
    case 1:
      this.title = ((String)paramObject);
      break;
    case 2:
      this.reportPeriodDesc = ((String)paramObject);
      break;
    case 6:
      this.totalCurrentAssets = ((String)paramObject);
      break;
    case 7:
      this.totalNonCurrentAssets = ((String)paramObject);
      break;
    case 8:
      this.totalAssets = ((String)paramObject);
      break;
    case 9:
      this.totalCurrentLiability = ((String)paramObject);
      break;
    case 10:
      this.totalNonCurrentLiability = ((String)paramObject);
      break;
    case 11:
      this.totalLiability = ((String)paramObject);
      break;
    case 12:
      this.sewithoutMI = ((String)paramObject);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Zero means "not yet computed". Example: if only sewithoutMI is "a", the chain stays 0 until
    // the last step, giving 0*37+97 = 97, which is cached. If every field is null, the result is
    // 0, so nothing is cached and the hash is recomputed on each call.
    int i = this.hashCode;
    if (i == 0)
    {
      // A null field adds 0, and each step multiplies by 37, so field order changes the result.
      // The order here matches the order used in equals.
      int j = this.title != null ? this.title.hashCode() : 0;
      j = j * 37 + (this.reportPeriodDesc != null ? this.reportPeriodDesc.hashCode() : 0);
      j = j * 37 + (this.totalCurrentAssets != null ? this.totalCurrentAssets.hashCode() : 0);
      j = j * 37 + (this.totalNonCurrentAssets != null ? this.totalNonCurrentAssets.hashCode() : 0);
      j = j * 37 + (this.totalAssets != null ? this.totalAssets.hashCode() : 0);
      j = j * 37 + (this.totalCurrentLiability != null ? this.totalCurrentLiability.hashCode() : 0);
      j = j * 37 + (this.totalNonCurrentLiability != null ? this.totalNonCurrentLiability.hashCode() : 0);
      j = j * 37 + (this.totalLiability != null ? this.totalLiability.hashCode() : 0);
      i = j * 37 + (this.sewithoutMI != null ? this.sewithoutMI.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
