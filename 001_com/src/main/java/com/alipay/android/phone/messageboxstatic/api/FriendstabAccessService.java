/*
 * Declares an abstract external service with three update operations that take no result back: one
 * covers everything, and two are narrowed by an app id or by an app type.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class FriendstabAccessService
  extends ExternalService
{
  public FriendstabAccessService()
  {
    // never true; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public abstract void updateAllFriendsExternal();
  
  public abstract void updateFriendsExternalByAppId(String appId);
  
  public abstract void updateFriendsExternalByAppType(String appType);
}
