/*
 * Holds one cash-flow summary row as a Wire protobuf message: a title, a report-period
 * description, and net operating, investing and financing cash flow, all as strings. Decoding code
 * sets it through fillTagValue keyed by the TAG constants. equals and hashCode work over the same
 * five fields, and hashCode caches its first non-zero result in the hashCode field inherited from
 * Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class CashFlowBaseInfoV50PB
  extends Message
{
  public static final String DEFAULT_NETFINANCECASHFLOW = "";
  public static final String DEFAULT_NETINVESTCASHFLOW = "";
  public static final String DEFAULT_NETOPERATECASHFLOW = "";
  public static final String DEFAULT_REPORTPERIODDESC = "";
  /**
   * The title defaults to "--", while the other strings default to empty. The constructors shown
   * do not apply these defaults, so unset fields stay null.
   */
  public static final String DEFAULT_TITLE = "--";
  /**
   * Tags 3 to 5 are unused, the same gap as in the balance-sheet and key-index messages.
   */
  public static final int TAG_NETFINANCECASHFLOW = 8;
  public static final int TAG_NETINVESTCASHFLOW = 7;
  public static final int TAG_NETOPERATECASHFLOW = 6;
  public static final int TAG_REPORTPERIODDESC = 2;
  public static final int TAG_TITLE = 1;
  
  public String title;
  
  public String netFinanceCashFlow;
  
  public String netInvestCashFlow;
  
  public String netOperateCashFlow;
  
  public String reportPeriodDesc;

  public CashFlowBaseInfoV50PB()
  {
  }

  /**
   * A null source leaves all five fields null. Otherwise the string references are copied, and the
   * hash is recomputed on demand.
   */
  public CashFlowBaseInfoV50PB(CashFlowBaseInfoV50PB paramCashFlowBaseInfoV50PB)
  {
    super();
    if (paramCashFlowBaseInfoV50PB != null) {
      this.title = paramCashFlowBaseInfoV50PB.title;
      this.reportPeriodDesc = paramCashFlowBaseInfoV50PB.reportPeriodDesc;
      this.netOperateCashFlow = paramCashFlowBaseInfoV50PB.netOperateCashFlow;
      this.netInvestCashFlow = paramCashFlowBaseInfoV50PB.netInvestCashFlow;
      this.netFinanceCashFlow = paramCashFlowBaseInfoV50PB.netFinanceCashFlow;
    }
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if (!(paramObject instanceof CashFlowBaseInfoV50PB))
      return false;
    CashFlowBaseInfoV50PB localCashFlowBaseInfoV50PB = (CashFlowBaseInfoV50PB)paramObject;
    return (equals(this.title, localCashFlowBaseInfoV50PB.title)) && (equals(this.reportPeriodDesc, localCashFlowBaseInfoV50PB.reportPeriodDesc)) && (equals(this.netOperateCashFlow, localCashFlowBaseInfoV50PB.netOperateCashFlow)) && (equals(this.netInvestCashFlow, localCashFlowBaseInfoV50PB.netInvestCashFlow)) && (equals(this.netFinanceCashFlow, localCashFlowBaseInfoV50PB.netFinanceCashFlow));
  }

  /**
   * Unknown tags fall through to default and are ignored, and a value that is not a String throws
   * ClassCastException. Returns this for chaining.
   */
  public final CashFlowBaseInfoV50PB fillTagValue(int paramInt, Object paramObject)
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
      this.netOperateCashFlow = ((String)paramObject);
      break;
    case 7:
      this.netInvestCashFlow = ((String)paramObject);
      break;
    case 8:
      this.netFinanceCashFlow = ((String)paramObject);
      break;
    default:
      break;
    }
    return this;
  }

  @Override
  public final int hashCode()
  {
    // Example: with only netFinanceCashFlow set to "a", the result is 97. With every field null,
    // the result is 0, which is never cached, so the hash is recomputed on each call. A later
    // fillTagValue does not reset a cached value.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = this.title != null ? this.title.hashCode() : 0;
      j = j * 37 + (this.reportPeriodDesc != null ? this.reportPeriodDesc.hashCode() : 0);
      j = j * 37 + (this.netOperateCashFlow != null ? this.netOperateCashFlow.hashCode() : 0);
      j = j * 37 + (this.netInvestCashFlow != null ? this.netInvestCashFlow.hashCode() : 0);
      i = j * 37 + (this.netFinanceCashFlow != null ? this.netFinanceCashFlow.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
