package com.ali.money.shield.mssdk.util;

/**
 * Holds the SMS switches; only main starts on, and the three feature switches start off.
 */
public class MSSdkConfigTool$SMS$SMSConfig
{
  public boolean main = true;
  public boolean smsInbox = false;
  public boolean smsPush = false;
  public boolean smsRecv = false;
}
