/*
 * Declares a remote call that takes a bank institution id and version in a BankLogoUrlQueryReq and
 * returns a BankLogoUrlQueryResult holding a logo URL and version, marked with an operation type
 * and CheckLogin.
 */
package com.alipay.mobile.beehive.service.rpc;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public abstract interface BankLogoUrlManager
{
  // Keeps a reference to ClassVerifier without ever loading it
  Class sInjector = initInjector();

  static Class initInjector()
  {
    Class c;
    if (Boolean.TRUE)
    {
      c = String.class;
    }
    else
    {
      c = ClassVerifier.class;
    }
    return c;
  }

  @OperationType("alipay.wealth.bank.queryBankLogoUrl")
  @CheckLogin
  public abstract BankLogoUrlQueryResult queryBankLogoUrl(BankLogoUrlQueryReq request);
}
