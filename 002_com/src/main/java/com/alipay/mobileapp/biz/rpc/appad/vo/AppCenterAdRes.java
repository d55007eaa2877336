/*
 * Serializable ad response: an untyped ad list, a rule string, status and memo.
 */
package com.alipay.mobileapp.biz.rpc.appad.vo;

import java.io.Serializable;
import java.util.List;

public class AppCenterAdRes
  implements Serializable
{
  public String adRule;
  public List ads;
  public String memo;
  public int resultStatus;
}
