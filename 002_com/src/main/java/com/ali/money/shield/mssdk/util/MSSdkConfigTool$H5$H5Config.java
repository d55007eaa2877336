/*
 * Holds the three H5 switches, each on by default.
 */
package com.ali.money.shield.mssdk.util;

public class MSSdkConfigTool$H5$H5Config
{
  public boolean h5CheckRisk = true;
  public boolean h5UnknownSMS = true;
  public boolean main = true;
}
