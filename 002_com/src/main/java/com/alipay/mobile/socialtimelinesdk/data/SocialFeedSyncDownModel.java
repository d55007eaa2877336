/*
 * Plain holder of one synced-down feed record: nine string fields and two long values.
 */
package com.alipay.mobile.socialtimelinesdk.data;

public class SocialFeedSyncDownModel
{
  public String cid;
  public String code;
  public long ct;
  public String lid;
  public String memo;
  public String oid;
  public String op;
  public String sid;
  public String tp;
  public long ts;
  public String uid;
}
