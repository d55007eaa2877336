/*
 * Serializable ad record: its id, location, type, target app, content, link and interval string.
 */
package com.alipay.mobileapp.biz.rpc.appad.vo;

import java.io.Serializable;

public class AppCenterAdvertisement
  implements Serializable
{
  public long adId;
  public int adLocation;
  public String adType;
  public String appId;
  public String content;
  public String hrefUrl;
  public String interval;
}
