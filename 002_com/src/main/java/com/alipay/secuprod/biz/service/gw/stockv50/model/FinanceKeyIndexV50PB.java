/*
 * Holds one row of per-share key financial indicators as a Wire protobuf message: a title, a
 * report-period description, eight figures kept as strings and a total share count kept as a Long.
 * Decoding code sets each value through fillTagValue using the TAG constants. equals and hashCode
 * cover all ten fields in the same order, and hashCode caches its first non-zero result in the
 * hashCode field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class FinanceKeyIndexV50PB
  extends Message
{
  public static final String DEFAULT_BASICEPS = "";
  public static final String DEFAULT_BASICEPSCUT = "";
  public static final String DEFAULT_EACHCAPITALRESEREFUND = "";
  public static final String DEFAULT_EACHRETAINEDPROFIT = "";
  public static final String DEFAULT_EPS = "";
  public static final String DEFAULT_NAPS = "";
  public static final String DEFAULT_NETOPERATECASHFLOWPS = "";
  public static final String DEFAULT_REPORTPERIODDESC = "";
  public static final String DEFAULT_TITLE = "--";
  /**
   * totalShares is the only non-string field, so its default is a boxed zero. Neither that default
   * nor the string defaults are applied by the constructors shown, so unset fields stay null.
   */
  public static final Long DEFAULT_TOTALSHARES = Long.valueOf(0L);
  public static final int TAG_BASICEPS = 6;
  public static final int TAG_BASICEPSCUT = 8;
  public static final int TAG_EACHCAPITALRESEREFUND = 10;
  public static final int TAG_EACHRETAINEDPROFIT = 11;
  public static final int TAG_EPS = 7;
  public static final int TAG_NAPS = 9;
  public static final int TAG_NETOPERATECASHFLOWPS = 12;
  public static final int TAG_REPORTPERIODDESC = 2;
  public static final int TAG_TITLE = 1;
  /**
   * Tag 13 is the only tag decoded as a Long, and tags 3 to 5 have no field.
   */
  public static final int TAG_TOTALSHARES = 13;
  
  public String basicEPS;

  public String basicEPSCut;
  
  public String eachCapitalResereFund;
  
  public String eachRetainedProfit;
  
  /**
   * EPS and NAPS are ordinary mutable instance fields despite their upper-case names, and they
   * take part in equals and hashCode like the rest.
   */
  public String EPS;
  
  public String NAPS;
  
  public String netOperateCashFlowPS;
  
  public String title;
  
  public Long totalShares;
  
  public String reportPeriodDesc;

  public FinanceKeyIndexV50PB()
  {
  }

  /**
   * Copies all ten references. The shared Long is immutable, so the copy keeps the same share
   * count value. A null source leaves every field null.
   */
  public FinanceKeyIndexV50PB(FinanceKeyIndexV50PB paramFinanceKeyIndexV50PB)
  {
    super();
    if (paramFinanceKeyIndexV50PB != null)
    {
      this.title = paramFinanceKeyIndexV50PB.title;
      this.reportPeriodDesc = paramFinanceKeyIndexV50PB.reportPeriodDesc;
      this.basicEPS = paramFinanceKeyIndexV50PB.basicEPS;
      this.EPS = paramFinanceKeyIndexV50PB.EPS;
      this.basicEPSCut = paramFinanceKeyIndexV50PB.basicEPSCut;
      this.NAPS = paramFinanceKeyIndexV50PB.NAPS;
      this.eachCapitalResereFund = paramFinanceKeyIndexV50PB.eachCapitalResereFund;
      this.eachRetainedProfit = paramFinanceKeyIndexV50PB.eachRetainedProfit;
      this.netOperateCashFlowPS = paramFinanceKeyIndexV50PB.netOperateCashFlowPS;
      this.totalShares = paramFinanceKeyIndexV50PB.totalShares;
    }
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof FinanceKeyIndexV50PB))
      return false;
    FinanceKeyIndexV50PB localFinanceKeyIndexV50PB = (FinanceKeyIndexV50PB)paramObject;
    // A null totalShares does not equal a stored 0. The null-safe helper compares the stored
    // values only and never substitutes the defaults.
    return (equals(this.title, localFinanceKeyIndexV50PB.title)) && (equals(this.reportPeriodDesc, localFinanceKeyIndexV50PB.reportPeriodDesc)) && (equals(this.basicEPS, localFinanceKeyIndexV50PB.basicEPS)) && (equals(this.EPS, localFinanceKeyIndexV50PB.EPS)) && (equals(this.basicEPSCut, localFinanceKeyIndexV50PB.basicEPSCut)) && (equals(this.NAPS, localFinanceKeyIndexV50PB.NAPS)) && (equals(this.eachCapitalResereFund, localFinanceKeyIndexV50PB.eachCapitalResereFund)) && (equals(this.eachRetainedProfit, localFinanceKeyIndexV50PB.eachRetainedProfit)) && (equals(this.netOperateCashFlowPS, localFinanceKeyIndexV50PB.netOperateCashFlowPS)) && (equals(this.totalShares, localFinanceKeyIndexV50PB.totalShares));
  }

  public final FinanceKeyIndexV50PB fillTagValue(int paramInt, Object paramObject)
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
      this.basicEPS = ((String)paramObject);
      break;
    case 7:
      this.EPS = ((String)paramObject);
      break;
    case 8:
      this.basicEPSCut = ((String)paramObject);
      break;
    case 9:
      this.NAPS = ((String)paramObject);
      break;
    case 10:
      this.eachCapitalResereFund = ((String)paramObject);
      break;
    case 11:
      this.eachRetainedProfit = ((String)paramObject);
      break;
    case 12:
      this.netOperateCashFlowPS = ((String)paramObject);
      break;
    // The value must be a Long. An Integer throws ClassCastException here even when its number is
    // the same.
    case 13:
      this.totalShares = ((Long)paramObject);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Example: with only totalShares set to 5, Long.hashCode gives 5, and the result is 0*37+5 =
    // 5, which is cached. A totalShares of 0 with every other field null hashes to 0, so, as in
    // the all-null case, nothing is cached.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = this.title != null ? this.title.hashCode() : 0;
      j = j * 37 + (this.reportPeriodDesc != null ? this.reportPeriodDesc.hashCode() : 0);
      j = j * 37 + (this.basicEPS != null ? this.basicEPS.hashCode() : 0);
      j = j * 37 + (this.EPS != null ? this.EPS.hashCode() : 0);
      j = j * 37 + (this.basicEPSCut != null ? this.basicEPSCut.hashCode() : 0);
      j = j * 37 + (this.NAPS != null ? this.NAPS.hashCode() : 0);
      j = j * 37 + (this.eachCapitalResereFund != null ? this.eachCapitalResereFund.hashCode() : 0);
      j = j * 37 + (this.eachRetainedProfit != null ? this.eachRetainedProfit.hashCode() : 0);
      j = j * 37 + (this.netOperateCashFlowPS != null ? this.netOperateCashFlowPS.hashCode() : 0);
      i = j * 37 + (this.totalShares != null ? this.totalShares.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
