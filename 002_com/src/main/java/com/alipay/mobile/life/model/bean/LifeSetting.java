package com.alipay.mobile.life.model.bean;

/**
 * PUBLIC_ID equals the publicId field name; settingData has no constant.
 */
public class LifeSetting
{
  public static final String PUBLIC_ID = "publicId";
  public int id;
  public String publicId;
  public String settingData;
  public String userId;
}
