/*
 * Caches merchant dynamics for the current user in the local database and reads them back, and
 * starts the delete, follow and query RPCs through RpcRunner. Each RPC method builds its own
 * RpcRunConfig and wraps the caller's RpcCallback2 in a FollowRpcSubscriber bound to the activity.
 * It then hands the request, as the only element of the argument array, to a runnable that calls
 * the facade proxy. Every database call passes PubSvcUtil.getCurrentUserId() as the user key.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.life.model.bean.TMLifeMerchantsMsg;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.converter.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.DynamicsRpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.FollowRpcSubscriber;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.RpcCallback2;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoFollowRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeUserDynamicsQueryRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TMLifeMerchantDynamicsManager
  implements DynamicsRpcService
{
  /**
   * Activity handed to every FollowRpcSubscriber this manager creates.
   */
  private ActivityResponsable activity;

  private TMLifeMerchantDynamicsManager()
  {
  }

  public TMLifeMerchantDynamicsManager(ActivityResponsable paramActivityResponsable)
  {
    this.activity = paramActivityResponsable;
  }

  /**
   * Converts each TmLifeDynamicsDetailInfo into a TMLifeMerchantsMsg record and returns the result
   * of the DAO's createMessages. When PpChatUtils.isEmptyList rejects the input, it returns false
   * before the delete step, so the old cache stays in place.
   */
  public final boolean saveDynamics(List paramList)
  {
    LogCatUtil.debug("PP_TMLifeMerchantDynamicsManager", "saveFirstPageDynamics: msgList=" + paramList);
    if (PpChatUtils.isEmptyList(paramList))
    {
      LogCatUtil.warn("PP_TMLifeMerchantDynamicsManager", "saveFirstPageDynamics: msgList is empty!");
      return false;
    }
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      TmLifeDynamicsDetailInfo localTmLifeDynamicsDetailInfo = (TmLifeDynamicsDetailInfo)localIterator.next();
      // A null element is not skipped: it adds a null entry, so the list written keeps the size
      // and order of the input.
      TMLifeMerchantsMsg localTMLifeMerchantsMsg = null;
      if (localTmLifeDynamicsDetailInfo != null)
      {
        localTMLifeMerchantsMsg = new TMLifeMerchantsMsg();
        localTMLifeMerchantsMsg.publicId = localTmLifeDynamicsDetailInfo.publicId;
        localTMLifeMerchantsMsg.msgId = localTmLifeDynamicsDetailInfo.msgId;
        // The whole detail object is kept as JSON text, with publicId and msgId copied into their
        // own fields. loadCachedList turns these records back into dynamics through BeanConverter.
        localTMLifeMerchantsMsg.msgContent = JSON.toJSONString(localTmLifeDynamicsDetailInfo);
        localTMLifeMerchantsMsg.userId = PubSvcUtil.getCurrentUserId();
      }
      localArrayList.add(localTMLifeMerchantsMsg);
    }
    // the cached list of the current user is replaced as a whole
    DaoHelper.getTMLifeMerchantsMsgDao().deleteAllMessages(PubSvcUtil.getCurrentUserId());
    return DaoHelper.getTMLifeMerchantsMsgDao().createMessages(localArrayList, PubSvcUtil.getCurrentUserId());
  }

  /**
   * Converts each cached record of the current user with
   * BeanConverter.convertMerchantsMsgToDynamics, keeping the DAO's order. It returns null, not an
   * empty list, when the DAO gives null or no rows, so callers must check for null.
   */
  public final List loadCachedList()
  {
    LogCatUtil.debug("PP_TMLifeMerchantDynamicsManager", "getDynamicsCache: ");
    ArrayList localArrayList = null;
    List localList = DaoHelper.getTMLifeMerchantsMsgDao().queryMessages(PubSvcUtil.getCurrentUserId());
    if ((localList != null) && (!localList.isEmpty()))
    {
      localArrayList = new ArrayList();
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
        localArrayList.add(BeanConverter.convertMerchantsMsgToDynamics((TMLifeMerchantsMsg)localIterator.next()));
    }
    return localArrayList;
  }

  public final List loadDynamicsList()
  {
    // Reads from the app-info DAO, not the merchants-message DAO that saveDynamics writes. The
    // value 3 is passed to queryList as is.
    return DaoHelper.getTMLifeAppInfoDao().queryList(PubSvcUtil.getCurrentUserId(), 3);
  }

  /**
   * Starts the delete RPC with LoadingMode.CANCELABLE_LOADING. The outcome reaches
   * paramRpcCallback2 through the FollowRpcSubscriber, not as a return value.
   */
  public final void requestDeleteDynamic(TmLifeDynamicsDeleteRequest paramTmLifeDynamicsDeleteRequest, RpcCallback2 paramRpcCallback2)
  {
    LogCatUtil.debug("PP_TMLifeMerchantDynamicsManager", "requestDeleteDynamic: ");
    RpcRunConfig localRpcRunConfig = new RpcRunConfig();
    localRpcRunConfig.loadingMode = LoadingMode.CANCELABLE_LOADING;
    FollowRpcSubscriber localRpcSubscriber = new FollowRpcSubscriber(this.activity, paramRpcCallback2);
    DeleteDynamicsRunnable2 localDeleteDynamicsRunnable = new DeleteDynamicsRunnable2();
    RpcRunner.run(localRpcRunConfig, localDeleteDynamicsRunnable, localRpcSubscriber, new Object[] { paramTmLifeDynamicsDeleteRequest });
  }

  /**
   * Starts the follow RPC in LoadingMode.SILENT and reports to the callback through a
   * FollowRpcSubscriber. No result processor is set.
   */
  public final void requestFollow(TmLifeDoFollowRequest paramTmLifeDoFollowRequest, RpcCallback2 paramRpcCallback2)
  {
    LogCatUtil.debug("PP_TMLifeMerchantDynamicsManager", "requestFollow: ");
    RpcRunConfig localRpcRunConfig = new RpcRunConfig();
    localRpcRunConfig.loadingMode = LoadingMode.SILENT;
    FollowRpcSubscriber localRpcSubscriber = new FollowRpcSubscriber(this.activity, paramRpcCallback2);
    FollowRunnable2 localFollowRunnable = new FollowRunnable2();
    RpcRunner.run(localRpcRunConfig, localFollowRunnable, localRpcSubscriber, new Object[] { paramTmLifeDoFollowRequest });
  }

  /**
   * Starts the dynamics query. paramBoolean2 chooses between title-bar loading and silent mode,
   * and paramBoolean1 sets contentMode to content_exist or content_not_exist. For example, passing
   * true and false gives contentMode content_exist with LoadingMode.SILENT.
   */
  public final void requestUserDynamics(TmLifeUserDynamicsQueryRequest paramTmLifeUserDynamicsQueryRequest, boolean paramBoolean1, boolean paramBoolean2, RpcCallback2 paramRpcCallback2)
  {
    LogCatUtil.debug("PP_TMLifeMerchantDynamicsManager", "requestDynamics: ");
    RpcRunConfig localRpcRunConfig = new RpcRunConfig();
    if (paramBoolean2)
      localRpcRunConfig.loadingMode = LoadingMode.TITLEBAR_LOADING;
    else
      localRpcRunConfig.loadingMode = LoadingMode.SILENT;
    if (paramBoolean1)
      localRpcRunConfig.contentMode = "content_exist";
    else
      localRpcRunConfig.contentMode = "content_not_exist";
    // Only this request installs DynamicsResultProcessor2, which accepts a response only when
    // result.success is true.
    localRpcRunConfig.baseRpcResultProcessor = new DynamicsResultProcessor2(this);
    FollowRpcSubscriber localRpcSubscriber = new FollowRpcSubscriber(this.activity, paramRpcCallback2);
    QueryDynamicsRunnable2 localQueryDynamicsRunnable = new QueryDynamicsRunnable2();
    RpcRunner.run(localRpcRunConfig, localQueryDynamicsRunnable, localRpcSubscriber, new Object[] { paramTmLifeUserDynamicsQueryRequest });
  }
}
