/*
 * Records one small program for the current user. run builds a RecentSmallProModel marked for
 * display, stores it in the service's smallModelMap, marks appId in debugModeApps and saves the
 * whole map through SpCacheUtil. The map key is appId, a dash and nbsn: appId abc with nbsn dev
 * gives abc-dev. Adding the same pair again therefore replaces the earlier model instead of adding
 * a second one.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.appstoreapp.util.RecentSmallProModel;
import com.alipay.mobile.appstoreapp.util.SpCacheUtil;

final class SmallProAdder
  implements Runnable
{
  final String appId;
  final String nbsn;
  final String nbsv;
  final String iconUrl;
  final String name;
  final String slogan;
  final String extra;
  final AppManageServiceImpl service;

  SmallProAdder(AppManageServiceImpl paramAppManageServiceImpl, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7)
  {
    this.service = paramAppManageServiceImpl;
    this.appId = paramString1;
    this.nbsn = paramString2;
    this.nbsv = paramString3;
    this.iconUrl = paramString4;
    this.name = paramString5;
    this.slogan = paramString6;
    this.extra = paramString7;
  }

  public final void run()
  {
    RecentSmallProModel localRecentSmallProModel = new RecentSmallProModel();
    localRecentSmallProModel.itemId = (this.appId + "-" + this.nbsn);
    localRecentSmallProModel.appId = this.appId;
    localRecentSmallProModel.nbsv = this.nbsv;
    localRecentSmallProModel.nbsn = this.nbsn;
    localRecentSmallProModel.iconUrl = this.iconUrl;
    localRecentSmallProModel.name = this.name;
    localRecentSmallProModel.display = true;
    localRecentSmallProModel.slogan = this.slogan;
    localRecentSmallProModel.extra = this.extra;
    this.service.smallModelMap.put(localRecentSmallProModel.itemId, localRecentSmallProModel);
    // Keyed and valued by appId alone, so repeated adds for one app keep a single entry.
    this.service.debugModeApps.put(this.appId, this.appId);
    SpCacheUtil.getInstance().saveSmallAppDisplayMap(this.service.getUserId(), this.service.smallModelMap);
  }
}
