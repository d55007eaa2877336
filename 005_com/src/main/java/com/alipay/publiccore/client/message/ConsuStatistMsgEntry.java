/*
 * Message entry for monthly statistics held as strings: month, increase, decrease and a
 * description. The fields are public, so the getters and setters are not the only way to read or
 * change them.
 */
package com.alipay.publiccore.client.message;

public class ConsuStatistMsgEntry extends BaseMsgEntry
{
  public String month;
  public String monthInc;
  public String monthDec;
  public String statistDesc;
  
  public String getMonth()
  {
    return this.month;
  }
  
  public String getMonthDec()
  {
    return this.monthDec;
  }
  
  public String getMonthInc()
  {
    return this.monthInc;
  }
  
  public String getStatistDesc()
  {
    return this.statistDesc;
  }
  
  public void setMonth(String month)
  {
    this.month = month;
  }
  
  public void setMonthDec(String monthDec)
  {
    this.monthDec = monthDec;
  }
  
  public void setMonthInc(String monthInc)
  {
    this.monthInc = monthInc;
  }
  
  public void setStatistDesc(String statistDesc)
  {
    this.statistDesc = statistDesc;
  }
}
