/*
 * ORMLite row holding one publicData string for a publicId and userId, keyed by a
 * database-generated id. The constants match field names, which ORMLite uses as column names.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class LifeHome
{
  public static final String PUBLIC_DATA = "publicData";
  public static final String PUBLIC_ID = "publicId";
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public String publicData;
  @DatabaseField
  public String publicId;
  @DatabaseField
  public String userId;
}
