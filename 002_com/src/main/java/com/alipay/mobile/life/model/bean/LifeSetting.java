/*
 * ORMLite row storing a settingData string for a publicId and userId. The database generates id,
 * and PUBLIC_ID matches its field's column name.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class LifeSetting
{
  public static final String PUBLIC_ID = "publicId";
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public String publicId;
  @DatabaseField
  public String settingData;
  @DatabaseField
  public String userId;
}
