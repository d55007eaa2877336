/*
 * Shared base for remote call responses: a success flag, a result code, a description, view text,
 * a display type, a follow-up action and a string map of extra data, all public fields.
 */
package com.alipay.mobile.beehive.service.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesearch.common.service.facade.domain.ToString;

import java.io.Serializable;
import java.util.Map;

public class CommonResult extends ToString
  implements Serializable
{
  public String followAction;
  public Map<String, String> extraInfo;
  public String resultCode;
  public String resultDesc;
  public String resultView;
  public int showType;
  public boolean success;

  public CommonResult()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }
}
