/*
 * Serializable engine check result: the new version, its download URL, status and memo.
 */
package com.alipay.mobileapp.biz.rpc.appengine.facade;

import java.io.Serializable;

public class AndroidEngineRes
  implements Serializable
{
  public String downloadUrl;
  public String memo;
  public String newEngineVersion;
  public int resultStatus;
}
