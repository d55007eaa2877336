package com.ali.money.shield.mssdk.util;

/**
 * Holds the single global switch, on by default.
 */
public class MSSdkConfigTool$MssdkMain$MssdkMainConfig
{
  public boolean main = true;
}
