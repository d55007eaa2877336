/*
 * Login contract with one call: loginPb takes a UserLoginGWReqPb and returns a
 * UserLoginGWResultPb.
 */
package com.alipay.mobileapp.accountauth.rpc.unifylogin;

import com.alipay.mobileapp.accountauth.rpc.userlogin.vo.UserLoginGWReqPb;
import com.alipay.mobileapp.accountauth.rpc.userlogin.vo.UserLoginGWResultPb;

public abstract interface UserUnifyLoginFacade
{
  public abstract UserLoginGWResultPb loginPb(UserLoginGWReqPb request);
}
