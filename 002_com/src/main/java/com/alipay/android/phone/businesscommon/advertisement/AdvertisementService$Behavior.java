package com.alipay.android.phone.businesscommon.advertisement;

/**
 * Ad event names for show, click and close, assigned in the static block.
 */
public class AdvertisementService$Behavior
{
  public static String SHOW;
  public static String CLICK;
  public static String CLOSE;

  static
  {
    SHOW = "AdShow";
    CLICK = "AdClick";
    CLOSE = "AdClose";
  }
}
