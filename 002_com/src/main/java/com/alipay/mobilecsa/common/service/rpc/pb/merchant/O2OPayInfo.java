/*
 * Holds the seventeen nullable fields of a Wire protobuf message (strings, Booleans, Longs and two
 * string lists), each with a numeric tag. Values come in one field at a time through fillTagValue,
 * which maps a tag to its field, or all at once through the copy constructor. equals and hashCode
 * then compare and hash every field in the same fixed order. The hash is cached in the inherited
 * hashCode field, and the static block assigns all non-string defaults.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OPayInfo extends Message
{
  public static final String DEFAULT_BTNDESC = "";
  /**
   * The String defaults are literals here, while every Boolean, Long and List default is assigned
   * in the static block at the end of the class.
   */
  public static final Boolean DEFAULT_DISCOUNT;
  public static final List<String> DEFAULT_COUPONSLOGANS;
  public static final List<String> DEFAULT_PAYEXT;
  public static final String DEFAULT_LOADINGTEXT = "";
  public static final Boolean DEFAULT_CHECKFLAG;
  public static final Boolean DEFAULT_COUNTDOWN;
  public static final String DEFAULT_COUNTDOWNTITLE = "";
  public static final Long DEFAULT_GMTEFFECTIVE;
  /**
   * Each TAG_ constant equals the case number that fillTagValue uses for the field of the same
   * name (TAG_MAINCOUPON 3 selects mainCoupon), so the two must be changed together when a field
   * is added.
   */
  public static final int TAG_AUTOOBTAIN = 15;
  public static final int TAG_BTNDESC = 2;
  public static final int TAG_BTNURL = 1;
  public static final int TAG_CHECKFLAG = 8;
  public static final int TAG_COUNTDOWN = 9;
  public static final int TAG_COUNTDOWNTITLE = 10;
  public static final int TAG_COUPONSLOGANS = 5;
  public static final int TAG_DISCOUNT = 4;
  public static final int TAG_GMTEFFECTIVE = 11;
  public static final int TAG_GMTEND = 12;
  public static final int TAG_HASUNUSED = 16;
  public static final int TAG_ITEMID = 14;
  public static final int TAG_LOADINGTEXT = 7;
  public static final int TAG_MAINCOUPON = 3;
  public static final int TAG_PAYEXT = 6;
  public static final int TAG_STUDENTFLAG = 17;
  public static final int TAG_SYSTEMTIME = 13;

  /**
   * Every field is public and stays null until it is set directly, by fillTagValue or by the copy
   * constructor.
   */
  public String btnUrl;

  public String btnDesc;

  public String mainCoupon;

  public Boolean discount;

  public List<String> couponSlogans;

  public List<String> payExt;

  public String loadingText;

  public Boolean checkFlag;

  public Boolean countDown;

  public String countDownTitle;

  public Long gmtEffective;
  public static final Long DEFAULT_GMTEND;

  public Long gmtEnd;
  public static final Long DEFAULT_SYSTEMTIME;

  public Long systemTime;
  public static final String DEFAULT_BTNURL = "";
  public static final String DEFAULT_MAINCOUPON = "";
  public static final String DEFAULT_ITEMID = "";

  public String itemId;
  public static final Boolean DEFAULT_AUTOOBTAIN;

  public Boolean autoObtain;
  public static final Boolean DEFAULT_HASUNUSED;

  public Boolean hasUnused;
  public static final Boolean DEFAULT_STUDENTFLAG;

  public Boolean studentFlag;

  public O2OPayInfo()
  {
  }

  /**
   * A null argument gives the same all-null result as the no-arg constructor. The two lists pass
   * through the inherited copyOf, while the immutable String, Boolean and Long values are shared
   * by reference.
   */
  public O2OPayInfo(O2OPayInfo info)
  {
    super();
    if (info != null)
    {
      this.btnUrl = info.btnUrl;
      this.btnDesc = info.btnDesc;
      this.mainCoupon = info.mainCoupon;
      this.discount = info.discount;
      this.couponSlogans = copyOf(info.couponSlogans);
      this.payExt = copyOf(info.payExt);
      this.loadingText = info.loadingText;
      this.checkFlag = info.checkFlag;
      this.countDown = info.countDown;
      this.countDownTitle = info.countDownTitle;
      this.gmtEffective = info.gmtEffective;
      this.gmtEnd = info.gmtEnd;
      this.systemTime = info.systemTime;
      this.itemId = info.itemId;
      this.autoObtain = info.autoObtain;
      this.hasUnused = info.hasUnused;
      this.studentFlag = info.studentFlag;
    }
  }

  /**
   * Stores value in the field for the given tag and returns this, so calls can be chained. A tag
   * outside 1 to 17 falls through the switch and changes nothing, and a value of the wrong type
   * throws ClassCastException at its cast.
   */
  public final O2OPayInfo fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.btnUrl = ((String)value);
      break;
    case 2:
      this.btnDesc = ((String)value);
      break;
    case 3:
      this.mainCoupon = ((String)value);
      break;
    case 4:
      this.discount = ((Boolean)value);
      break;
    case 5:
      this.couponSlogans = immutableCopyOf((List)value);
      break;
    case 6:
      this.payExt = immutableCopyOf((List)value);
      break;
    case 7:
      this.loadingText = ((String)value);
      break;
    case 8:
      this.checkFlag = ((Boolean)value);
      break;
    case 9:
      this.countDown = ((Boolean)value);
      break;
    case 10:
      this.countDownTitle = ((String)value);
      break;
    case 11:
      this.gmtEffective = ((Long)value);
      break;
    case 12:
      this.gmtEnd = ((Long)value);
      break;
    case 13:
      this.systemTime = ((Long)value);
      break;
    case 14:
      this.itemId = ((String)value);
      break;
    case 15:
      this.autoObtain = ((Boolean)value);
      break;
    case 16:
      this.hasUnused = ((Boolean)value);
      break;
    case 17:
      this.studentFlag = ((Boolean)value);
    }
    return this;
  }

  /**
   * Anything that is not an O2OPayInfo, including null, fails the instanceof test and gives false.
   * Otherwise all seventeen fields must match through the inherited two-argument equals, and the
   * && chain stops at the first difference.
   */
  public final boolean equals(Object other)
  {
    boolean bool;
    if (other == this)
    {
      bool = true;
    }
    else
    {
      if (!(other instanceof O2OPayInfo))
      {
        bool = false;
      }
      else
      {
        O2OPayInfo info = (O2OPayInfo)other;
        bool = (equals(this.btnUrl, info.btnUrl)) && (equals(this.btnDesc, info.btnDesc)) && (equals(this.mainCoupon, info.mainCoupon)) && (equals(this.discount, info.discount)) && (equals(this.couponSlogans, info.couponSlogans)) && (equals(this.payExt, info.payExt)) && (equals(this.loadingText, info.loadingText)) && (equals(this.checkFlag, info.checkFlag)) && (equals(this.countDown, info.countDown)) && (equals(this.countDownTitle, info.countDownTitle)) && (equals(this.gmtEffective, info.gmtEffective)) && (equals(this.gmtEnd, info.gmtEnd)) && (equals(this.systemTime, info.systemTime)) && (equals(this.itemId, info.itemId)) && (equals(this.autoObtain, info.autoObtain)) && (equals(this.hasUnused, info.hasUnused)) && (equals(this.studentFlag, info.studentFlag));
      }
    }
    return bool;
  }

  /**
   * The hash is built on the first call and returned from the cache while it is nonzero. A hash
   * that works out to exactly 0 is rebuilt on every call, because 0 means nothing is cached.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // null fields count as 0, null lists as 1
      result = this.btnUrl != null ? this.btnUrl.hashCode() : 0;
      // Each step multiplies by 37 and adds the next field's hash, wrapping on int overflow. For
      // example, with every field null the value stays 0 through discount, becomes 0*37+1 = 1 at
      // couponSlogans and 1*37+1 = 38 at payExt.
      result = result * 37 + (this.btnDesc != null ? this.btnDesc.hashCode() : 0);
      result = result * 37 + (this.mainCoupon != null ? this.mainCoupon.hashCode() : 0);
      result = result * 37 + (this.discount != null ? this.discount.hashCode() : 0);
      result = result * 37 + (this.couponSlogans != null ? this.couponSlogans.hashCode() : 1);
      result = result * 37 + (this.payExt != null ? this.payExt.hashCode() : 1);
      result = result * 37 + (this.loadingText != null ? this.loadingText.hashCode() : 0);
      result = result * 37 + (this.checkFlag != null ? this.checkFlag.hashCode() : 0);
      result = result * 37 + (this.countDown != null ? this.countDown.hashCode() : 0);
      result = result * 37 + (this.countDownTitle != null ? this.countDownTitle.hashCode() : 0);
      result = result * 37 + (this.gmtEffective != null ? this.gmtEffective.hashCode() : 0);
      result = result * 37 + (this.gmtEnd != null ? this.gmtEnd.hashCode() : 0);
      result = result * 37 + (this.systemTime != null ? this.systemTime.hashCode() : 0);
      result = result * 37 + (this.itemId != null ? this.itemId.hashCode() : 0);
      result = result * 37 + (this.autoObtain != null ? this.autoObtain.hashCode() : 0);
      result = result * 37 + (this.hasUnused != null ? this.hasUnused.hashCode() : 0);
      result = result * 37 + (this.studentFlag != null ? this.studentFlag.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  /**
   * One false Boolean is shared by the six flag defaults and one Long zero by the three Long
   * defaults. The two list defaults are immutable empty lists.
   */
  static
  {
    Boolean falseValue = Boolean.valueOf(false);
    DEFAULT_DISCOUNT = falseValue;
    DEFAULT_COUPONSLOGANS = Collections.emptyList();
    DEFAULT_PAYEXT = Collections.emptyList();
    DEFAULT_CHECKFLAG = falseValue;
    DEFAULT_COUNTDOWN = falseValue;
    Long zero = Long.valueOf(0L);
    DEFAULT_GMTEFFECTIVE = zero;
    DEFAULT_GMTEND = zero;
    DEFAULT_SYSTEMTIME = zero;
    DEFAULT_AUTOOBTAIN = falseValue;
    DEFAULT_HASUNUSED = falseValue;
    DEFAULT_STUDENTFLAG = falseValue;
  }
}
