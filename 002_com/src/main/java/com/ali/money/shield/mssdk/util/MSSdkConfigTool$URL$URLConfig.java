package com.ali.money.shield.mssdk.util;

/**
 * Holds the URL switches, both on by default.
 */
public class MSSdkConfigTool$URL$URLConfig
{
  public boolean historyURL = true;
  public boolean main = true;
}
