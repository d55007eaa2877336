/*
 * Holds the four APK feature switches, each on by default.
 */
package com.ali.money.shield.mssdk.util;

public class MSSdkConfigTool$APK$APKConfig {
  public boolean appInstall = true;
  public boolean appUninstall = true;
  public boolean main = true;
  public boolean virusMessage = true;
}
