/*
 * Serializable response for queryAlipayAppList: an untyped app list, status and memo, plus
 * change-log, checksum and version strings.
 */
package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;
import java.util.List;

public class QueryAlipayAppRes
  implements Serializable
{
  public List appList;
  public String changeLog;
  public String memo;
  public int resultStatus;
  public String totalMd5;
  public String updateProductVersion;
}
