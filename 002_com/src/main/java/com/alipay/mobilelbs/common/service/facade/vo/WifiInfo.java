/*
 * Plain Wi-Fi scan record whose identity is the mac alone: equals and hashCode ignore ssid and
 * rssi, so two readings of one access point with different signal strengths are equal.
 */
package com.alipay.mobilelbs.common.service.facade.vo;

public class WifiInfo
{
  public String mac;
  public int rssi;
  public String ssid;

  @Override
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (other == null)
      return false;
    if (getClass() != other.getClass())
      return false;
    WifiInfo info = (WifiInfo)other;
    if (this.mac == null)
      return info.mac == null;
    return this.mac.equals(info.mac);
  }

  @Override
  public int hashCode()
  {
    if (this.mac == null)
      return 31;
    return this.mac.hashCode() + 31;
  }

  @Override
  public String toString()
  {
    return "WifiInfo [ssid=" + this.ssid + ", mac=" + this.mac + ", rssi=" + this.rssi + "]";
  }
}
