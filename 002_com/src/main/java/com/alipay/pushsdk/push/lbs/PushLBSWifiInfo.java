/*
 * One access point's ssid, bssid and signal level. toString writes only bssid|level.
 */
package com.alipay.pushsdk.push.lbs;

public class PushLBSWifiInfo
{
  public String ssid;
  public String bssid;
  public int level;

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(this.bssid).append("|").append(this.level);
    return sb.toString();
  }
}
