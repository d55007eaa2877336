/*
 * Keeps a public account's settings for the current user: a JSON copy of the settings response
 * goes into the settings DAO, and the settings-query and unfollow RPCs are started through
 * RpcRunner. The DAO is fetched once in the public constructor and reused by every later call.
 * Both RPC methods wrap the caller's RpcCallback2 in a FollowRpcSubscriber bound to the activity
 * and pass their request as the only array element. saveSettings stores the response keyed by
 * appInfo.appId, and getSettings reads it back by that id through BeanConverter.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.life.model.bean.TMLifeSettingInfo;
import com.alipay.mobile.life.model.dao.ITMLifeSettingInfoDao;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.FollowRpcSubscriber;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.SettingsRpcService;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowRequest;
import com.alipay.publiccore.client.tmlife.request.TmLifeQuerySettingsRequest;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

public final class TMLifeSettingManager
  implements SettingsRpcService
{
  private ActivityResponsable activity;
  private ITMLifeSettingInfoDao settingDao;

  private TMLifeSettingManager()
  {
  }

  public TMLifeSettingManager(ActivityResponsable paramActivityResponsable)
  {
    this.activity = paramActivityResponsable;
    this.settingDao = DaoHelper.getTMLifeSettingInfoDao();
  }

  /**
   * Looks up the record for the given public id and the current user. It returns the converted
   * response, or null when no record exists.
   */
  public final TmLifeQuerySettingsResponse getSettings(String paramString)
  {
    TMLifeSettingInfo localTMLifeSettingInfo = this.settingDao.query(paramString, PubSvcUtil.getCurrentUserId());
    if (localTMLifeSettingInfo != null)
      return BeanConverter.convertToSettingsResponse(localTMLifeSettingInfo);
    return null;
  }

  // sends an unfollow request for the given app id
  public final void requestSettingsById(String paramString, RpcCallback2 paramRpcCallback2)
  {
    // Only the app id is set on the request here.
    TmLifeDoUnFollowRequest localTmLifeDoUnFollowRequest = new TmLifeDoUnFollowRequest();
    localTmLifeDoUnFollowRequest.appId = paramString;
    RpcRunConfig localRpcRunConfig = new RpcRunConfig();
    // Uses LoadingMode.UNAWARE, while the other requests in these managers use title-bar, silent
    // or cancelable modes.
    localRpcRunConfig.loadingMode = LoadingMode.UNAWARE;
    UnFollowRunnable2 localUnFollowRunnable = new UnFollowRunnable2();
    RpcRunner.run(localRpcRunConfig, localUnFollowRunnable, new FollowRpcSubscriber(this.activity, paramRpcCallback2), new Object[] { localTmLifeDoUnFollowRequest });
  }

  /**
   * Starts the settings query. When paramBoolean is true, only title-bar loading is set. When it
   * is false, cancelable exit loading is used and showNetError and showWarn are also turned on. No
   * result processor is set.
   */
  public final void requestSettings(TmLifeQuerySettingsRequest paramTmLifeQuerySettingsRequest, boolean paramBoolean, RpcCallback2 paramRpcCallback2)
  {
    LogCatUtil.debug("PP_TMLifeSettingManager", "requestTMLifeSetting: ");
    RpcRunConfig localRpcRunConfig = new RpcRunConfig();
    if (paramBoolean)
    {
      localRpcRunConfig.loadingMode = LoadingMode.TITLEBAR_LOADING;
    }
    else
    {
      localRpcRunConfig.loadingMode = LoadingMode.CANCELABLE_EXIT_LOADING;
      localRpcRunConfig.showNetError = true;
      localRpcRunConfig.showWarn = true;
    }
    QuerySettingsRunnable localQuerySettingsRunnable = new QuerySettingsRunnable();
    FollowRpcSubscriber localFollowRpcSubscriber = new FollowRpcSubscriber(this.activity, paramRpcCallback2);
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = paramTmLifeQuerySettingsRequest;
    RpcRunner.run(localRpcRunConfig, localQuerySettingsRunnable, localFollowRpcSubscriber, arrayOfObject);
  }

  /**
   * Returns the DAO's result: it creates a record when paramBoolean is true and updates one
   * otherwise. A null response returns false without touching the DAO.
   */
  public final boolean saveSettings(TmLifeQuerySettingsResponse paramTmLifeQuerySettingsResponse, boolean paramBoolean)
  {
    LogCatUtil.debug("PP_TMLifeSettingManager", "createOrUpdateSettingInfoInDb: ");
    if (paramTmLifeQuerySettingsResponse == null)
    {
      LogCatUtil.warn("PP_TMLifeSettingManager", "createOrUpdateSettingInfoInDb: settingInfo is null!");
      return false;
    }
    TMLifeSettingInfo localTMLifeSettingInfo = null;
    // When appInfo is null the record stays null, and that null is what create or update receives.
    if ((paramTmLifeQuerySettingsResponse != null) && (paramTmLifeQuerySettingsResponse.appInfo != null))
    {
      localTMLifeSettingInfo = new TMLifeSettingInfo();
      localTMLifeSettingInfo.publicId = paramTmLifeQuerySettingsResponse.appInfo.appId;
      localTMLifeSettingInfo.userId = PubSvcUtil.getCurrentUserId();
      // The whole response is stored as JSON text, and getSettings turns it back into a response
      // through BeanConverter.
      localTMLifeSettingInfo.settingInfo = JSON.toJSONString(paramTmLifeQuerySettingsResponse);
    }
    if (paramBoolean)
      return this.settingDao.create(localTMLifeSettingInfo);
    return this.settingDao.update(localTMLifeSettingInfo);
  }
}
