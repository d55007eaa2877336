/*
 * Request body for the bank logo lookup; the caller fills the public instId and version fields
 * before passing it to queryBankLogoUrl.
 */
package com.alipay.mobile.beehive.service.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesearch.common.service.facade.domain.ToString;

import java.io.Serializable;

public class BankLogoUrlQueryReq extends ToString implements Serializable
{
  public String instId;
  public String version;

  public BankLogoUrlQueryReq()
  {
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }
}
