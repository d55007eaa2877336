/*
 * Asks over RPC whether an app id belongs to a Nebula app and, if it does, requests an update of
 * that app from the app provider. Otherwise the RPC result is handed on the UI thread to the
 * provider's H5OpenPlatResultRunnable. The steps run in a fixed order: service lookup, RPC call,
 * check, and then either the update or the error report.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.openplatform.modle.RpcAppModle;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.rpc.H5AppErrorRpcListen;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.HashMap;
import java.util.Map;

final class AppUpdateRunnable implements Runnable {

  final    H5AppUpdateProviderImpl       impl;
  final    String                    appId;
  final    H5AppErrorRpcListen       errorListener;
  final    Activity                  activity;
  /**
   * Only read for the "x-nb-app-resp" key; a non-null value there sets fromWholeNetwork on the
   * update request.
   */
  final    Map                       map;

  AppUpdateRunnable(H5AppUpdateProviderImpl h5AppUpdateProviderImpl, String appId, H5AppErrorRpcListen h5AppErrorRpcListen, Activity activity, Map map) {
    impl = h5AppUpdateProviderImpl;
    this.appId = appId;
    errorListener = h5AppErrorRpcListen;
    this.activity = activity;
    this.map = map;
  }

  @Override
  public void run() {
    boolean shouldUpdate = true;
    AppManageService appManageService = (AppManageService) NebulaBiz.findServiceByInterface(AppManageService.class.getName());
    RpcAppModle rpcAppModle = null;
    // A missing AppManageService leaves rpcAppModle null, which is then treated like a failed RPC.
    if (appManageService != null) {
      rpcAppModle = appManageService.getAppByRpc(appId);
    }
    // An update happens only when the RPC succeeded and returned app info flagged as a Nebula app.
    if (rpcAppModle == null || !rpcAppModle.isSuccess()) {
      shouldUpdate = false;
    } else if (rpcAppModle.getAppInfo() == null || !rpcAppModle.getAppInfo().isNebulaApp()) {
      shouldUpdate = false;
    }
    if (shouldUpdate) {
      Map map2 = new HashMap<>();
      H5AppProvider appProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
      // The update map holds just this app id, mapped to the version that the provider reads from
      // its wallet config, and the request forces an RPC and downloads the package.
      map2.put(appId, appProvider.getWalletConfigNebulaVersion(appId));
      //更新Nebula App
      appProvider.updateApp(H5UpdateAppParam.newBuilder().setAppMap(map2).setUpdateCallback(new AppUpdateCallback(this)).setFromWholeNetwork(map != null && map.get("x-nb-app-resp") != null).setDownLoadAmr(true).setForceRpc(true).build());
    } else if (activity != null && !activity.isFinishing()) {
      // The error report is skipped when there is no activity or it is finishing; rpcAppModle may
      // be null here.
      activity.runOnUiThread(new H5AppUpdateProviderImpl.H5OpenPlatResultRunnable(impl, errorListener, rpcAppModle));
    }
  }
}
