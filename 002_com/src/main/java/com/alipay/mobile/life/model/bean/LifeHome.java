package com.alipay.mobile.life.model.bean;

/**
 * Constant values equal the field names publicData and publicId; keep them matched.
 */
public class LifeHome
{
  public static final String PUBLIC_DATA = "publicData";
  public static final String PUBLIC_ID = "publicId";
  public int id;
  public String publicData;
  public String publicId;
  public String userId;
}
