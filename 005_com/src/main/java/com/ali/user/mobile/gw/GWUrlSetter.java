/*
 * Contract for supplying the ali-user and mobile gateway URLs as strings.
 */
package com.ali.user.mobile.gw;

public abstract interface GWUrlSetter
{
  public abstract String getAliUserGw();

  public abstract String getMobileGW();
}
