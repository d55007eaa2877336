package com.ali.money.shield.mssdk.util;

/**
 * Holds the TEL switches; all start off, main included.
 */
public class MSSdkConfigTool$TEL$TELConfig
{
  public boolean callLog = false;
  public boolean main = false;
  public boolean phoneState = false;
  public boolean telPush = false;
}
