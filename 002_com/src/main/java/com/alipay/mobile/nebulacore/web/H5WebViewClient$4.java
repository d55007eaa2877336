/*
 * Runs as a task that registers each listed resource package id under the current app, then asks
 * the app provider to update the ids this client has not requested before. The client's
 * resourcePkgIdList is shared state. Ids are added to it as they enter the request map, so a later
 * run with the same ids sends no request.
 */
package com.alipay.mobile.nebulacore.web;

import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.appcenter.model.AppReq;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.appcenter.center.H5GlobalPackage;
import com.alipay.mobile.nebulacore.util.NebulaUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class H5WebViewClient$4
  implements Runnable
{
  final List resPkgList;
  final H5WebViewClient client;

  H5WebViewClient$4(H5WebViewClient client, List resPkgList)
  {
    this.client = client;
    this.resPkgList = resPkgList;
  }

  public void run()
  {
    if (this.client.pageData != null)
    {
      Iterator iterator = this.resPkgList.iterator();
      while (iterator.hasNext())
      {
        String pkgId = (String)iterator.next();
        // The app's own id is skipped, so the app is never registered as a resource package of
        // itself.
        if (!pkgId.equals(this.client.pageData.getAppId()))
        {
          String appId = this.client.pageData.getAppId();
          H5GlobalPackage.addResourcePackage(appId, pkgId, true, false);
        }
      }
    }
    H5AppProvider appProvider = (H5AppProvider)Nebula.getProviderManager().getProvider(H5AppProvider.class.getName());
    if (appProvider != null) {
      try
      {
        HashMap appMap = new HashMap();
        Iterator iterator = this.resPkgList.iterator();
        while (iterator.hasNext())
        {
          String pkgId = (String)iterator.next();
          // Each id enters a request at most once per client. With enableResDegrade on, the
          // requested version is the wildcard "*" instead of the configured version.
          if (!this.client.resourcePkgIdList.contains(pkgId))
          {
            if (NebulaUtil.enableResDegrade()) {
              appMap.put(pkgId, "*");
            } else {
              appMap.put(pkgId, appProvider.getWalletConfigNebulaVersion(pkgId));
            }
            this.client.resourcePkgIdList.add(pkgId);
            H5Log.d(this.client.TAG, "resourcePkgIdList add : " + pkgId);
          }
        }
        // For example, if every listed id is already in resourcePkgIdList, the map stays empty and
        // no update call is made.
        if (appMap.isEmpty())
        {
          H5Log.d(this.client.TAG, "map.isEmpty , don't sent rpc");
          return;
        }
        AppReq appReq = new AppReq();
        appReq.stableRpc = "NO";
        appProvider.updateApp(
                H5UpdateAppParam.newBuilder().setDownLoadAmr(true).setAppMap(appMap).setAppReq(appReq)
                        .setResPackageList(this.resPkgList).build());
      }
      catch (Throwable e)
      {
        H5Log.e(this.client.TAG, e);
      }
    }
  }
}
