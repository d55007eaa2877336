package com.alipay.android.phone.messageboxstatic.api.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="feedBack")
public class FeedBack
{
  public static final String ACTION_CLICK = "click";
  public static final String ACTION_SHOW = "show";
  /**
   * These equal the field names, which ORMLite uses as column names by default.
   */
  public static final String FIELD_ACTION = "action";
  public static final String FIELD_STATUS = "status";
  public static final String FIELD_TEMPLATE_CODE = "templateCode";
  public static final String FIELD_USER_ID = "userId";
  public static final String STATUS_COMMITTED = "committed";
  public static final String STATUS_UN_COMMIT = "un_commit";
  @DatabaseField
  public String action;
  /**
   * The database assigns this on insert, so new objects leave it at zero.
   */
  @DatabaseField(generatedId=true)
  public int id;
  @DatabaseField
  public String status;
  @DatabaseField
  public String templateCode;
  @DatabaseField
  public long time;
  @DatabaseField
  public String userId;
  
  public FeedBack()
  {
    // never true; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  /**
   * Leaves id at zero so the database assigns it when the row is created.
   */
  public FeedBack(String templateCode, String action, String status, long time, String userId)
  {
    this.templateCode = templateCode;
    this.action = action;
    this.status = status;
    this.time = time;
    this.userId = userId;
  }
}
