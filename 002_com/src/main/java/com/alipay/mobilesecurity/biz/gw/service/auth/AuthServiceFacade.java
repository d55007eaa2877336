/*
 * Declares three auth calls, each with its own request type: list a page of authorizations, fetch
 * one authorization's detail, and cancel one. A static field is set once, when the interface
 * initializes.
 */
package com.alipay.mobilesecurity.biz.gw.service.auth;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;
import com.alipay.mobilesecurity.core.model.auth.AuthListResult;
import com.alipay.mobilesecurity.core.model.auth.AuthReq;
import com.alipay.mobilesecurity.core.model.auth.MobileAuthDetailReq;
import com.alipay.mobilesecurity.core.model.auth.MobileAuthDetailRes;
import com.alipay.mobilesecurity.core.model.auth.PageAuthReq;

public abstract interface AuthServiceFacade
{
  public static final Class sInjector = begin$sInjector();

  //auth list
  public abstract AuthListResult getAccountAuth(PageAuthReq pageAuthReq);

  //auth detail
  public abstract MobileAuthDetailRes detail(MobileAuthDetailReq mobileAuthDetailReq);

  //delete auth
  public abstract MobileSecurityResult cancelAccountAuth(AuthReq authReq);

  // Always yields String.class; the ClassVerifier branch is never taken
  public static Class begin$sInjector()
  {
    // Boolean.TRUE auto-unboxes to true, so the test is constant and the first return is taken on
    // every call.
    if(Boolean.TRUE)
    {
      return String.class;
    }
    return ClassVerifier.class;
  }
}
