/*
 * Formats a user's login mobile for display. It returns the number unmasked only when
 * secure-account mode is off and the logon id equals that mobile; otherwise the number is masked
 * through StringUtil.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.text.TextUtils;

import com.ali.user.mobile.utils.StringUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class UserInfoUtil
{
  public static final char HIDE_CHAR = '*';

  public static String getLoginMobileForShow(UserInfo userInfo)
  {
    if ((userInfo == null) || (TextUtils.isEmpty(userInfo.getLoginMobile())))
      return "";
    String logonId = userInfo.getLogonId();
    int hide;
    // Example: with the config set to "NO" and a logon id equal to the login mobile, hide is 0 and
    // the number is shown in full. Any other config value, or a logon id that differs, gives 1 and
    // a masked number.
    if ((!isAccountAlwaysSecured()) && (logonId.equals(userInfo.getLoginMobile())))
      hide = 0;
    else
      hide = 1;
    if (hide != 0)
      return StringUtil.hideMobileNumber(userInfo.getLoginMobile());
    return userInfo.getLoginMobile();
  }

  public static boolean isAccountAlwaysSecured()
  {
    // Only the exact string "NO" turns secure mode off. A missing value or any other text counts
    // as secured.
    return !"NO".equals(((ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName())).getConfig("Security_SecureAccount"));
  }
}
