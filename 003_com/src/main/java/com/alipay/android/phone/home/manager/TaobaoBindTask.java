/*
 * Runnable that LauncherAppUtils queues on its urgent executor to bind the logged-in user's Taobao
 * account before an app opens. It carries the context, handler, app and chInfo (stored as stage),
 * so TaobaoBindCallback can reach the handler after the asynchronous bind completes.
 */
package com.alipay.android.phone.home.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.securitycommon.taobaobind.TaobaoBindService;

final class TaobaoBindTask
  implements Runnable
{
  final Context context;
  final Handler handler;
  final App app;
  final String stage;
  final LauncherAppUtils launcherAppUtils;

  TaobaoBindTask(LauncherAppUtils paramLauncherAppUtils, Context paramContext, Handler paramHandler, App paramApp, String paramString)
  {
    this.launcherAppUtils = paramLauncherAppUtils;
    this.context = paramContext;
    this.handler = paramHandler;
    this.app = paramApp;
    this.stage = paramString;
  }

  @Override
  public final void run()
  {
    AuthService localAuthService = (AuthService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
    // Binding needs a logged-in user. With no AuthService, no user info or an empty user id, the
    // task returns without binding or calling back, so this path does not launch the app.
    if ((localAuthService != null) && (localAuthService.getUserInfo() != null) && (!TextUtils.isEmpty(localAuthService.getUserInfo().getUserId())))
    {
      Bundle localBundle = new Bundle();
      localBundle.putString("userId", localAuthService.getUserInfo().getUserId());
      localBundle.putBoolean("weakNetwork", true);
      LogCatLog.d("LauncherAppUtils", "start bindTaobao!");
      TaobaoBindService.getInstance(this.context).alipayBindTaobao(localBundle, new TaobaoBindCallback(this));
    }
  }
}
