/*
 * Performs a local logout: resolves the user, clears login status, then broadcasts a logout intent
 * tagged with the user id and type "deviceChange".
 */
package com.alipay.mobile.security.accountmanager.service.safelogout;

import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class LocalLogoutBiz
  extends LogoutBiz
{
  private static final String sTag = "LogoutServiceImpl";
  
  @Override
  public void logout(String action, boolean flag, UserInfo userInfo, Intent intent)
  {
    LoggerFactory.getTraceLogger().debug("LogoutServiceImpl", "local logout");
    AuthService authService = (AuthService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
    // Falls back to AuthService's current user; if that is also null, the broadcast omits
    // logoutUserId.
    if (userInfo == null) {
      userInfo = authService.getUserInfo();
    }
    mUserInfo = userInfo;
    clearLoginStatus();
    // Caller-supplied action and intent are replaced here.
    action = "com.alipay.security.logout";
    try
    {
      intent = new Intent(action);
      if (userInfo != null) {
        // Appending "" makes the extra a String.
        intent.putExtra("logoutUserId", userInfo.getUserId() + "");
      }
      intent.putExtra("logoutType", "deviceChange");
      sendBroadcast(intent);
      return;
    }
    catch (Exception e)
    {
      // Broadcast failures are only logged; login status is already cleared by then.
      LoggerFactory.getTraceLogger().error("StackTrace", e);
    }
  }
}
