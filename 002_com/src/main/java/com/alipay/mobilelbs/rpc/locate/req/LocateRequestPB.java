/*
 * Carries a locate request as a Wire message with six strings and four lists, namely bssids,
 * wifiInfos, gsmInfos and cdmaInfos. Lists set through fillTagValue pass through immutableCopyOf,
 * and lists taken from a source instance pass through copyOf, while strings are assigned by
 * reference in both paths. hashCode folds all ten fields in tag order with multiplier 37 and
 * caches the result, and equals compares the same fields in the same order.
 */
package com.alipay.mobilelbs.rpc.locate.req;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LocateRequestPB extends Message
{
  public static final String DEFAULT_APPKEY = "";
  /**
   * These empty-list defaults are not applied by the class; list fields start null until set.
   */
  public static final List DEFAULT_BSSIDS = Collections.emptyList();
  public static final String DEFAULT_UTDID = "";
  public static final String DEFAULT_MSPTID = "";
  public static final String DEFAULT_APDID = "";
  public static final String DEFAULT_IMEI = "";
  public static final String DEFAULT_IMSI = "";
  public static final List DEFAULT_WIFIINFOS = Collections.emptyList();
  public static final List DEFAULT_GSMINFOS = Collections.emptyList();
  public static final List DEFAULT_CDMAINFOS = Collections.emptyList();
  /**
   * Each tag value here must match the literal case number in fillTagValue, because the switch
   * does not refer to these constants.
   */
  public static final int TAG_APPKEY = 1;
  public static final int TAG_BSSIDS = 2;
  public static final int TAG_UTDID = 3;
  public static final int TAG_MSPTID = 4;
  public static final int TAG_APDID = 5;
  public static final int TAG_IMEI = 6;
  public static final int TAG_IMSI = 7;
  public static final int TAG_WIFIINFOS = 8;
  public static final int TAG_GSMINFOS = 9;
  public static final int TAG_CDMAINFOS = 10;

  public String appKey;
  public List bssids;
  public String utdid;
  public String mspTid;
  public String apdid;
  public String imei;
  public String imsi;
  public List wifiInfos;
  public List gsmInfos;
  public List cdmaInfos;

  public LocateRequestPB()
  {
  }

  /**
   * A null source leaves every field null. Otherwise strings are shared by reference, and each of
   * the four lists is passed through copyOf instead of being assigned directly.
   */
  public LocateRequestPB
    (LocateRequestPB source)
  {
    super();
    if (source == null)
    {
      return;
    }
    this.appKey = source.appKey;
    this.bssids = copyOf(source.bssids);
    this.utdid = source.utdid;
    this.mspTid = source.mspTid;
    this.apdid = source.apdid;
    this.imei = source.imei;
    this.imsi = source.imsi;
    this.wifiInfos = copyOf(source.wifiInfos);
    this.gsmInfos = copyOf(source.gsmInfos);
    this.cdmaInfos = copyOf(source.cdmaInfos);
  }

  /**
   * An unknown tag is ignored and the instance is still returned for chaining. Tags 2, 8, 9 and 10
   * cast the value to List and store the result of immutableCopyOf, not the caller's list itself.
   * A value of the wrong type throws ClassCastException at the cast.
   */
  public final LocateRequestPB fillTagValue
    (int tag, Object value)
  {
    switch (tag)
    {
      default:
        break;
      case 1:
        this.appKey = ((String)value);
        break;
      case 2:
        this.bssids = immutableCopyOf((List)value);
        break;
      case 3:
        this.utdid = ((String)value);
        break;
      case 4:
        this.mspTid = ((String)value);
        break;
      case 5:
        this.apdid = ((String)value);
        break;
      case 6:
        this.imei = ((String)value);
        break;
      case 7:
        this.imsi = ((String)value);
        break;
      case 8:
        this.wifiInfos = immutableCopyOf((List)value);
        break;
      case 9:
        this.gsmInfos = immutableCopyOf((List)value);
        break;
      case 10:
        this.cdmaInfos = immutableCopyOf((List)value);
    }

    return this;
  }

  // Absent strings count as 0, absent lists as 1.
  @Override
  public final int hashCode()
  {
    // Worked case with every field null: the running value is 1 after bssids and 37^5 = 69343957
    // after imsi. It then wraps past the int range at the wifiInfos step and finishes nonzero, so
    // even an all-null request gets cached. Overflow here is silent int wraparound.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.appKey != null ? this.appKey.hashCode() : 0;
      // 1 is the value List.hashCode gives an empty list, so a null list and an empty list
      // contribute the same amount.
      result = result * 37 + (this.bssids != null ? this.bssids.hashCode() : 1);
      result = result * 37 + (this.utdid != null ? this.utdid.hashCode() : 0);
      result = result * 37 + (this.mspTid != null ? this.mspTid.hashCode() : 0);
      result = result * 37 + (this.apdid != null ? this.apdid.hashCode() : 0);
      result = result * 37 + (this.imei != null ? this.imei.hashCode() : 0);
      result = result * 37 + (this.imsi != null ? this.imsi.hashCode() : 0);
      result = result * 37 + (this.wifiInfos != null ? this.wifiInfos.hashCode() : 1);
      result = result * 37 + (this.gsmInfos != null ? this.gsmInfos.hashCode() : 1);
      result = result * 37 + (this.cdmaInfos != null ? this.cdmaInfos.hashCode() : 1);
      this.hashCode = result;
    }

    return result;
  }

  @Override
  public final boolean equals
    (Object other)
  {
    if (other == this)
    {
      return true;
    }
    boolean matches = other instanceof LocateRequestPB;
    if (!matches)
    {
      return false;
    }
    LocateRequestPB request = (LocateRequestPB)other;

    // The ten fields are checked in tag order through the inherited equals helper, and the nesting
    // stops at the first field that differs.
    String thisAppKey = this.appKey; String otherAppKey = request.appKey;
    matches = equals(thisAppKey, otherAppKey);
    if (matches)
    {
      List thisBssids = this.bssids; List otherBssids = request.bssids;
      matches = equals(thisBssids, otherBssids);
      if (matches)
      {
        String thisUtdid = this.utdid; String otherUtdid = request.utdid;
        matches = equals(thisUtdid, otherUtdid);
        if (matches)
        {
          String thisMspTid = this.mspTid; String otherMspTid = request.mspTid;
          matches = equals(thisMspTid, otherMspTid);
          if (matches)
          {
            String thisApdid = this.apdid; String otherApdid = request.apdid;
            matches = equals(thisApdid, otherApdid);
            if (matches)
            {
              String thisImei = this.imei; String otherImei = request.imei;
              matches = equals(thisImei, otherImei);
              if (matches)
              {
                String thisImsi = this.imsi; String otherImsi = request.imsi;
                matches = equals(thisImsi, otherImsi);
                if (matches)
                {
                  List thisWifiInfos = this.wifiInfos; List otherWifiInfos = request.wifiInfos;
                  matches = equals(thisWifiInfos, otherWifiInfos);
                  if (matches)
                  {
                    List thisGsmInfos = this.gsmInfos; List otherGsmInfos = request.gsmInfos;
                    matches = equals(thisGsmInfos, otherGsmInfos);
                    if (matches)
                    {
                      List thisCdmaInfos = this.cdmaInfos; List otherCdmaInfos = request.cdmaInfos;
                      matches = equals(thisCdmaInfos, otherCdmaInfos);
                      if (matches)
                        return true;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return false;
  }
}
