package com.alipay.mobile.security.accountmanager.service.safelogout;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityShareStore;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.bean.DeviceInfoBean;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.security.util.TaobaoAuthUtil;
import com.alipay.mobileapp.biz.rpc.unifylogin.UserUnifyLoginFacade;
import com.alipay.mobileapp.biz.rpc.unifylogin.vo.UserLogoutGWReq;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSsoLoginUtils;

/**
 * Logs the current user out: tells the server, clears the login state on the device and sends
 * the logout broadcast ("com.alipay.security.logout") that the app's modules listen for.
 * LocalLogoutBiz does the device part only.
 */
public class LogoutBiz
{
  private static final String sTag = "LogoutServiceImpl";
  private static final String LOGOUT_ACTION = "com.alipay.security.logout";

  protected UserInfo mUserInfo;

  /**
   * token names the logout for the log ("LogoutNoToken" when the caller had none). With isSync
   * the server is told on the calling thread, else on a thread of its own. data, when given, is
   * the broadcast sent; its extras are kept.
   */
  public void logout(String token, boolean isSync, UserInfo userInfo, Intent data)
  {
    LoggerFactory.getTraceLogger().debug(sTag, "logout token:" + token + " isSync:" + isSync);
    mUserInfo = userInfo;
    if (userInfo != null) {
      TaobaoAuthUtil.setLogoutStatus(null, userInfo.getUserId(), "true");
    }
    // The single sign-on tokens shared with the partner app go with the login.
    try {
      TaobaoSsoLoginUtils.logout();
    } catch (Exception e) {
      LoggerFactory.getTraceLogger().error(sTag, e);
    }
    final String logonId = userInfo != null ? userInfo.getLogonId() : null;
    if (isSync) {
      logoutServer(logonId);
    } else {
      new Thread(new Runnable() {
        @Override
        public void run() {
          logoutServer(logonId);
        }
      }).start();
    }
    clearLoginStatus();
    Intent intent = data != null ? data : new Intent();
    intent.setAction(LOGOUT_ACTION);
    if (userInfo != null) {
      intent.putExtra("logoutUserId", userInfo.getUserId() + "");
    }
    sendBroadcast(intent);
  }

  /**
   * Tells the server that the account leaves this device, with the device's wallet and msp ids.
   * A failed call is only logged: the device is logged out anyway.
   */
  final void logoutServer(String logonId)
  {
    try
    {
      MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
      RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
      UserUnifyLoginFacade facade = rpcService.getRpcProxy(UserUnifyLoginFacade.class);

      UserLogoutGWReq req = new UserLogoutGWReq();
      req.logonId = logonId;
      req.productId = AppInfo.getInstance().getProductID();
      req.productVersion = AppInfo.getInstance().getmProductVersion();

      DeviceService ds = (DeviceService) context.getExtServiceByInterface(DeviceService.class.getName());
      if (ds != null) {
        DeviceInfoBean deviceInfoBean = ds.queryDeviceInfo();
        if (deviceInfoBean != null) {
          req.walletTid = deviceInfoBean.getWalletTid();
          req.walletClientKey = DeviceInfo.getInstance().getmClientKey();
          req.clientId = DeviceInfo.getInstance().getClientId();
        }
        MspDeviceInfoBean bean = ds.queryCertification();
        // The msp fields are sent only when a certification with a tid exists.
        if (bean != null && bean.getTid() != null) {
          req.mspTid = bean.getTid();
          req.mspClientKey = bean.getMspkey();
          req.mspImei = bean.getImei();
          req.mspImsi = bean.getImsi();
        }
      }
      facade.logout(req);
    }
    catch (RpcException e)
    {
      LoggerFactory.getTraceLogger().error(sTag, e.getMessage());
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error(sTag, e);
    }
  }

  /**
   * Marks the device as logged out, as the unlock screen does before it raises the login app.
   */
  protected void clearLoginStatus()
  {
    Context context = AlipayApplication.getInstance().getApplicationContext();
    // The state is stored as the string "false", not as a boolean.
    SecurityShareStore.putString(context, "currentUserLoginState", "false");
  }

  protected void sendBroadcast(Intent intent)
  {
    if (intent == null || TextUtils.isEmpty(intent.getAction())) {
      return;
    }
    Context context = AlipayApplication.getInstance().getApplicationContext();
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
