/*
 * Response for the bank logo lookup, adding a logo URL and version to the status fields inherited
 * from CommonResult.
 */
package com.alipay.mobile.beehive.service.rpc;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class BankLogoUrlQueryResult extends CommonResult
  implements Serializable
{
  public String bankLogoUrl;
  public String version;

  public BankLogoUrlQueryResult()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }
}
