/*
 * Fetches the current user's wealth home data through a silent RPC, merges the response with that
 * user's stored result, saves it in memory and in the security cache, and reports it to one
 * registered listener. loadHomeInfo is the entry point: it first pushes any stored result through
 * loadCacheHomeInfo, then applies throttling and starts the request through refreshBgRpc.
 * RpcRunner calls WealthHomeRpcRunnable, which builds the request with getRpcRequestInfo.
 * AssetRpcSubscriber routes the outcome to onRpcSuccess or onRpcFail, and both end in onRpcFinish,
 * which clears rpcIsRunning. mSource and mAction hold the source and action of the request in
 * flight and are read by request building, scene logging and the finish callbacks.
 */
package com.alipay.android.widgets.asset.rpc;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.widgets.asset.listener.WealthInfoUpdateListener;
import com.alipay.android.widgets.asset.utils.AssetCacheHelper;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.android.widgets.asset.utils.LogAgentUtil;
import com.alipay.android.widgets.asset.utils.UserInfoCacher;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobilewealth.biz.service.gw.api.home.pb.WealthHomePBManager;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthHomeModuleInfoV99PB;
import com.alipay.mobilewealth.biz.service.gw.request.home.WealthInfoDynamicReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AssetDynamicDataProcessor
{
  /**
   * Action values passed to loadHomeInfo. "pullrefresh" skips throttling, and "resume" is the only
   * action limited by queryInterval. getScene maps resume, return and login to scene names for
   * logging.
   */
  public static final String ACTION_LOGON = "login";
  public static final String ACTION_PERSONAL = "personal";
  public static final String ACTION_PULLREFRESH = "pullrefresh";
  public static final String ACTION_RESUME = "resume";
  public static final String ACTION_RETURN = "return";
  /**
   * Markers that onRpcSuccess derives from result codes 1012 and 1014. They choose how
   * updateWealthHomeInfoFromNet combines the response with the stored result.
   */
  public static final String IGNORE_RED = "ignore_need_red";
  public static final String IGNORE_WEALTHINFO = "ignore_need_gmt";
  /**
   * Source values. LOGON marks a request that may start even while another RPC is running, and
   * AHOME causes a local broadcast after a successful update.
   */
  public static final String SOURCE_HOME = "HOME";
  public static final String SOURCE_LOGON = "LOGON";
  public static final String SOURCE_PERSONAL = "AHOME";
  private static final String TAG = "AssetDynamicDataProcessor";
  /**
   * Created lazily by getInstance while holding the class lock.
   */
  private static AssetDynamicDataProcessor instance;
  private RpcRunner assetRpcRunner;
  /**
   * True while the RPC in flight was started with source LOGON. While it is set, refreshBgRpc
   * starts a new RPC even though one is running.
   */
  private boolean isLoginRpc = false;
  /**
   * Time in ms of the last resume request. It starts at 0, so the first resume after creation
   * passes the interval check.
   */
  private long lastQueryTime;
  private MicroApplicationContext microApplicationContext;
  private String mAction;
  private String mSource;
  /**
   * Set in refreshBgRpc before the runner starts and cleared last in onRpcFinish. It makes
   * refreshBgRpc reject overlapping non-login requests.
   */
  private boolean rpcIsRunning = false;
  /**
   * Minimum number of seconds between resume requests. The default is 10, and the
   * WEALTHHOME_REQUEST_INTERVAL config value can override it.
   */
  private double queryInterval;
  WealthInfoUpdateListener wealthInfoUpdateListener;
  /**
   * Latest network result per user id, written by updateWealthHomeInfo. It is checked before the
   * disk cache in both loadCacheHomeInfo and updateWealthHomeInfoFromNet.
   */
  Map wealthHomeInfoMap = new ConcurrentHashMap();
  /**
   * Created by WealthHomeRpcRunnable on its first execution and reused for later requests.
   */
  WealthHomePBManager wealthHomePBManager;
  /**
   * Bound to the main looper, so results loaded on a background executor and busy notifications
   * reach the listener on the UI thread.
   */
  Handler mHandler = new Handler(Looper.getMainLooper());

  /**
   * The subscriber captures the activity that is on top when the singleton is first built. A
   * config value such as "2.5" gives a 2500 ms resume throttle. A value that is not a number logs
   * a warning and keeps 10 seconds.
   */
  private AssetDynamicDataProcessor()
  {
    this.lastQueryTime = 0L;
    this.queryInterval = 10.0D;
    this.microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
    initRpcRunner();
    ConfigService localConfigService = (ConfigService)this.microApplicationContext.findServiceByInterface(ConfigService.class.getName());
    if (localConfigService != null)
    {
      String str = localConfigService.getConfig("WEALTHHOME_REQUEST_INTERVAL");
      if (!TextUtils.isEmpty(str))
      {
        try
        {
          this.queryInterval = Double.parseDouble(str);
        }
        catch (Exception localException)
        {
          AssetLogger.logWarn("AssetDynamicDataProcessor", "Exception occurs in AssetDynamicDataProcessor");
        }
      }
    }
    else
    {
      AssetLogger.reportMonitor("BIZ_WEALTHHOME", "CONFIG_INTERVAL_NULL");
    }
  }

  public static AssetDynamicDataProcessor getInstance()
  {
    // Locking on the class makes concurrent first calls share a single instance.
    synchronized (AssetDynamicDataProcessor.class)
    {
      if (instance == null)
        instance = new AssetDynamicDataProcessor();
      return instance;
    }
  }

  /**
   * Runs on the RPC path and reads mSource, which refreshBgRpc sets before starting. It reads the
   * disk cache, not wealthHomeInfoMap, for the stored result. An empty mSource sends HOME. LOGON
   * with no stored result sends an empty source, and LOGON with a stored result sends LOGON.
   * lastMd5 is the stored nowMd5, or empty when the user id or the stored result is missing.
   */
  final WealthInfoDynamicReqPB getRpcRequestInfo()
  {
    WealthInfoDynamicReqPB localWealthInfoDynamicReqPB = new WealthInfoDynamicReqPB();
    UserInfo localUserInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
    String str1;
    if (localUserInfo != null)
      str1 = localUserInfo.getUserId();
    else
      str1 = "";
    WealthHomeDynamicV99ResultPB localWealthHomeDynamicV99ResultPB;
    if (!TextUtils.isEmpty(str1))
      localWealthHomeDynamicV99ResultPB = AssetCacheHelper.getInstance().loadWealthHomeResult(str1);
    else
      localWealthHomeDynamicV99ResultPB = null;
    if (TextUtils.isEmpty(this.mSource))
      localWealthInfoDynamicReqPB.source = "HOME";
    else if (("LOGON".equals(this.mSource)) && (localWealthHomeDynamicV99ResultPB == null))
      localWealthInfoDynamicReqPB.source = "";
    else
      localWealthInfoDynamicReqPB.source = this.mSource;
    String str2;
    if (localWealthHomeDynamicV99ResultPB != null)
      str2 = localWealthHomeDynamicV99ResultPB.nowMd5;
    else
      str2 = "";
    localWealthInfoDynamicReqPB.lastMd5 = str2;
    return localWealthInfoDynamicReqPB;
  }

  private String getScene()
  {
    if (TextUtils.equals("resume", this.mAction))
      return "willAppear";
    if (TextUtils.equals("return", this.mAction))
      return "viewReturn";
    if (TextUtils.equals("login", this.mAction))
      return "FinishLaunching";
    // Any other action, including pullrefresh and personal, logs as "other".
    return "other";
  }

  /**
   * The runnable and the subscriber both hold this processor, so the RPC call can read the request
   * state and results are routed back here. SILENT mode shows no loading UI.
   */
  private void initRpcRunner()
  {
    AssetRpcSubscriber localAssetRpcSubscriber = new AssetRpcSubscriber(this, this.microApplicationContext.getTopActivity().get());
    WealthHomeRpcRunnable localWealthHomeRpcRunnable = new WealthHomeRpcRunnable(this);
    RpcRunConfig localRpcRunConfig = new RpcRunConfig();
    localRpcRunConfig.loadingMode = LoadingMode.SILENT;
    localRpcRunConfig.contentMode = "content_exist";
    this.assetRpcRunner = new RpcRunner(localRpcRunConfig, localWealthHomeRpcRunnable, localAssetRpcSubscriber);
  }

  /**
   * The disk read runs on the NORMAL executor instead of the calling thread. CacheLoadTask posts
   * its result back through mHandler.
   */
  private void loadCacheTask(String paramString, boolean paramBoolean)
  {
    AlipayApplication localAlipayApplication = AlipayApplication.getInstance();
    ((TaskScheduleService)localAlipayApplication.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new CacheLoadTask(this, paramString, paramBoolean));
  }

  /**
   * Logs whether the mainInfo of the module with appId 20000019 differs between the new result
   * (first argument) and the stored one (third argument). For either ignore marker it logs false
   * without comparing. If several modules share that appId, the last one wins. If the module is
   * absent on both sides, "" equals "" and no change is logged. Exceptions are logged and
   * swallowed, so the update that follows still runs.
   */
  private void logBalanceChange(WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB1, String paramString, WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB2)
  {
    try
    {
      if ((TextUtils.equals(paramString, "ignore_need_red")) || (TextUtils.equals(paramString, "ignore_need_gmt")))
      {
        LogAgentUtil.logBalanceChange(getScene(), false);
        return;
      }
      // compare the main info of module 20000019 in the cached result and in the new result
      String str1 = "";
      String str2 = "";
      if ((paramWealthHomeDynamicV99ResultPB2 != null) && (paramWealthHomeDynamicV99ResultPB2.moduleInfos != null) && (paramWealthHomeDynamicV99ResultPB2.moduleInfos.size() != 0))
      {
        Iterator localIterator2 = paramWealthHomeDynamicV99ResultPB2.moduleInfos.iterator();
        while (localIterator2.hasNext())
        {
          WealthHomeModuleInfoV99PB localWealthHomeModuleInfoV99PB2 = (WealthHomeModuleInfoV99PB)localIterator2.next();
          if ((localWealthHomeModuleInfoV99PB2 != null) && (TextUtils.equals(localWealthHomeModuleInfoV99PB2.appId, "20000019")))
            str1 = localWealthHomeModuleInfoV99PB2.mainInfo;
        }
      }
      if ((paramWealthHomeDynamicV99ResultPB1 != null) && (paramWealthHomeDynamicV99ResultPB1.moduleInfos != null) && (paramWealthHomeDynamicV99ResultPB1.moduleInfos.size() != 0))
      {
        Iterator localIterator1 = paramWealthHomeDynamicV99ResultPB1.moduleInfos.iterator();
        while (localIterator1.hasNext())
        {
          WealthHomeModuleInfoV99PB localWealthHomeModuleInfoV99PB1 = (WealthHomeModuleInfoV99PB)localIterator1.next();
          if ((localWealthHomeModuleInfoV99PB1 != null) && (TextUtils.equals(localWealthHomeModuleInfoV99PB1.appId, "20000019")))
            str2 = localWealthHomeModuleInfoV99PB1.mainInfo;
        }
      }
      String str3 = getScene();
      // Example: stored "100.00" and new "120.00" log true, while identical strings log false.
      boolean bool = !TextUtils.equals(str1, str2);
      LogAgentUtil.logBalanceChange(str3, bool);
    }
    catch (Exception localException)
    {
      AssetLogger.logException("AssetDynamicDataProcessor", localException);
    }
  }

  /**
   * Works in place and returns the network result itself. A null network result is returned as
   * null. A null stored result becomes an empty module list, which leaves the network modules
   * unchanged.
   */
  private WealthHomeDynamicV99ResultPB mergeWealthHomeDynamicResultWithCache(WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB1, WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB2)
  {
    if (paramWealthHomeDynamicV99ResultPB1 != null)
    {
      if (paramWealthHomeDynamicV99ResultPB2 == null)
      {
        paramWealthHomeDynamicV99ResultPB2 = new WealthHomeDynamicV99ResultPB();
        paramWealthHomeDynamicV99ResultPB2.moduleInfos = new ArrayList();
      }
      paramWealthHomeDynamicV99ResultPB1.moduleInfos = mergeWealthHomeModuleInfoList(paramWealthHomeDynamicV99ResultPB1.moduleInfos, paramWealthHomeDynamicV99ResultPB2.moduleInfos);
    }
    return paramWealthHomeDynamicV99ResultPB1;
  }

  /**
   * Changes paramList1 in place and returns it. It is returned untouched when either list is null
   * or empty. Stored modules are indexed by appId, skipping those with an empty appId, and a later
   * duplicate replaces an earlier one. For each network module with a matching stored module,
   * useCache copies mainInfo, secondaryInfo and jumpUrl. Otherwise, useEntryCache copies hidden,
   * hiddenStr and jumpUrl. useCache takes precedence when both flags are set.
   */
  private List mergeWealthHomeModuleInfoList(List paramList1, List paramList2)
  {
    if ((paramList2 != null) && (!paramList2.isEmpty()) && (paramList1 != null) && (!paramList1.isEmpty()))
    {
      // cached modules by appId
      Map localMap = new HashMap();
      Iterator localIterator2 = paramList2.iterator();
      while (localIterator2.hasNext())
      {
        WealthHomeModuleInfoV99PB localWealthHomeModuleInfoV99PB1 = (WealthHomeModuleInfoV99PB)localIterator2.next();
        if ((localWealthHomeModuleInfoV99PB1 != null) && (!TextUtils.isEmpty(localWealthHomeModuleInfoV99PB1.appId)))
          localMap.put(localWealthHomeModuleInfoV99PB1.appId, localWealthHomeModuleInfoV99PB1);
      }
      Iterator localIterator1 = paramList1.iterator();
      while (localIterator1.hasNext())
      {
        WealthHomeModuleInfoV99PB localWealthHomeModuleInfoV99PB2 = (WealthHomeModuleInfoV99PB)localIterator1.next();
        if ((localWealthHomeModuleInfoV99PB2 != null) && (localWealthHomeModuleInfoV99PB2.useCache) && (localMap.containsKey(localWealthHomeModuleInfoV99PB2.appId)) && (localMap.get(localWealthHomeModuleInfoV99PB2.appId) != null))
        {
          AssetLogger.logDebug("AssetDynamicDataProcessor", "merge cache :is useCache");
          WealthHomeModuleInfoV99PB localWealthHomeModuleInfoV99PB4 = (WealthHomeModuleInfoV99PB)localMap.get(localWealthHomeModuleInfoV99PB2.appId);
          localWealthHomeModuleInfoV99PB2.secondaryInfo = localWealthHomeModuleInfoV99PB4.secondaryInfo;
          localWealthHomeModuleInfoV99PB2.jumpUrl = localWealthHomeModuleInfoV99PB4.jumpUrl;
          localWealthHomeModuleInfoV99PB2.mainInfo = localWealthHomeModuleInfoV99PB4.mainInfo;
        }
        else if ((localWealthHomeModuleInfoV99PB2 != null) && (localWealthHomeModuleInfoV99PB2.useEntryCache) && (localMap.containsKey(localWealthHomeModuleInfoV99PB2.appId)) && (localMap.get(localWealthHomeModuleInfoV99PB2.appId) != null))
        {
          AssetLogger.logDebug("AssetDynamicDataProcessor", "merge cache :is useEntryCache");
          WealthHomeModuleInfoV99PB localWealthHomeModuleInfoV99PB3 = (WealthHomeModuleInfoV99PB)localMap.get(localWealthHomeModuleInfoV99PB2.appId);
          localWealthHomeModuleInfoV99PB2.hidden = localWealthHomeModuleInfoV99PB3.hidden;
          localWealthHomeModuleInfoV99PB2.jumpUrl = localWealthHomeModuleInfoV99PB3.jumpUrl;
          localWealthHomeModuleInfoV99PB2.hiddenStr = localWealthHomeModuleInfoV99PB3.hiddenStr;
        }
      }
    }
    return paramList1;
  }

  /**
   * On failure no data is stored and the listener gets no info update, only the finish callback.
   */
  final void onRpcFail()
  {
    onRpcFinish();
  }

  /**
   * rpcIsRunning is cleared only after the listener callback. A loadHomeInfo issued from inside
   * onWealthRpcFinish therefore sees a running RPC and is treated as busy, unless the current RPC
   * is a login one.
   */
  private void onRpcFinish()
  {
    AssetLogger.logDebug("AssetDynamicDataProcessor", "onRpcFinish");
    if ("LOGON".equals(this.mSource))
      this.isLoginRpc = false;
    if (this.wealthInfoUpdateListener != null)
      this.wealthInfoUpdateListener.onWealthRpcFinish(this.mSource, this.mAction);
    this.rpcIsRunning = false;
  }

  /**
   * Only result codes 100, 1014 and 1012 update the data. Code 1012 uses ignore_need_red, 1014
   * uses ignore_need_gmt, and 100 uses an empty marker, which means a full merge. Any other code
   * goes straight to onRpcFinish.
   */
  final void onRpcSuccess(WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB)
  {
    AssetLogger.logDebug("AssetDynamicDataProcessor", "onRpcSuccess, wealthHomeDynamicResult: " + " resultCode=" + paramWealthHomeDynamicV99ResultPB.resultCode + " success=" + paramWealthHomeDynamicV99ResultPB.success + " markInfos=" + paramWealthHomeDynamicV99ResultPB.markInfos);
    if (("100".equals(paramWealthHomeDynamicV99ResultPB.resultCode)) || ("1014".equals(paramWealthHomeDynamicV99ResultPB.resultCode)) || ("1012".equals(paramWealthHomeDynamicV99ResultPB.resultCode)))
    {
      String str = "";
      if ("1012".equals(paramWealthHomeDynamicV99ResultPB.resultCode))
        str = "ignore_need_red";
      else if ("1014".equals(paramWealthHomeDynamicV99ResultPB.resultCode))
        str = "ignore_need_gmt";
      AssetLogger.logDebug("AssetDynamicDataProcessor", "reddotusecache:" + paramWealthHomeDynamicV99ResultPB.redDotUseCache);
      updateWealthHomeInfoFromNet(paramWealthHomeDynamicV99ResultPB, str, true);
      // The case-insensitive match means "ahome" also triggers the broadcast.
      if ("AHOME".equalsIgnoreCase(this.mSource))
      {
        AssetLogger.logDebug("AssetDynamicDataProcessor", "send broadcasttttttttttttttt");
        LocalBroadcastManager.getInstance(this.microApplicationContext.getApplicationContext()).sendBroadcast(new Intent("com.alipay.android.phone.wealth.home.rpcfinish"));
      }
    }
    // Runs for every result, after the update for accepted codes, so the listener sees the info
    // update before the finish callback.
    onRpcFinish();
  }

  /**
   * If a non-login RPC is running, no new request starts. Instead, a finish notice for the
   * caller's own source and action is posted to the main thread. If the running RPC is a login
   * one, a second start is issued, mSource and mAction are overwritten, and isLoginRpc is
   * recomputed from the new source.
   */
  private void refreshBgRpc(String paramString1, String paramString2)
  {
    AssetLogger.logDebug("AssetDynamicDataProcessor", "执行首页Rpc请求：rpcIsRunning = " + this.rpcIsRunning + " isLoginRpc = " + this.isLoginRpc + " source =" + paramString1 + " action=" + paramString2);
    if ((this.rpcIsRunning) && (!this.isLoginRpc))
    {
      AssetLogger.logDebug("AssetDynamicDataProcessor", "RPC正在执行");
      this.mHandler.post(new WealthRpcFinishNotifier(this, paramString1, paramString2));
    }
    else
    {
      // These are assigned before start() because the runnable reads mSource through
      // getRpcRequestInfo.
      this.mSource = paramString1;
      this.mAction = paramString2;
      this.rpcIsRunning = true;
      this.assetRpcRunner.start();
      LogAgentUtil.logSeedEvent(this.mSource, this.mAction);
      this.isLoginRpc = "LOGON".equals(this.mSource);
    }
  }

  /**
   * The stored result is taken from wealthHomeInfoMap, falling back to the disk cache. With
   * ignore_need_red, the response's module list becomes a copy of the stored list, or null when
   * nothing is stored. With ignore_need_gmt and a stored result, the response's metadata is copied
   * into the stored object, which then becomes the result. An entry in wealthHomeInfoMap therefore
   * changes immediately. In every other case the modules are merged. With no logged-in user id,
   * the response is passed on unchanged.
   */
  private void updateWealthHomeInfoFromNet(WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB, String paramString, boolean paramBoolean)
  {
    AssetLogger.logDebug("AssetDynamicDataProcessor", "updateWealthHomeInfoFromNet");
    UserInfo localUserInfo = UserInfoHelper.getInstance().getUserInfo(this.microApplicationContext);
    if ((localUserInfo != null) && (!TextUtils.isEmpty(localUserInfo.getUserId())))
    {
      WealthHomeDynamicV99ResultPB localWealthHomeDynamicV99ResultPB = (WealthHomeDynamicV99ResultPB)this.wealthHomeInfoMap.get(localUserInfo.getUserId());
      if (localWealthHomeDynamicV99ResultPB == null)
        localWealthHomeDynamicV99ResultPB = AssetCacheHelper.getInstance().loadWealthHomeResult(localUserInfo.getUserId());
      logBalanceChange(paramWealthHomeDynamicV99ResultPB, paramString, localWealthHomeDynamicV99ResultPB);
      if (TextUtils.equals(paramString, "ignore_need_red"))
      {
        // module infos are taken from the cached result
        if (localWealthHomeDynamicV99ResultPB != null)
        {
          paramWealthHomeDynamicV99ResultPB.moduleInfos = new ArrayList();
          if (localWealthHomeDynamicV99ResultPB.moduleInfos != null)
            paramWealthHomeDynamicV99ResultPB.moduleInfos.addAll(localWealthHomeDynamicV99ResultPB.moduleInfos);
        }
        else
        {
          paramWealthHomeDynamicV99ResultPB.moduleInfos = null;
        }
      }
      else if ((TextUtils.equals(paramString, "ignore_need_gmt")) && (localWealthHomeDynamicV99ResultPB != null))
      {
        // keep the cached content, only take over the result meta data
        localWealthHomeDynamicV99ResultPB.gmtModified = paramWealthHomeDynamicV99ResultPB.gmtModified;
        localWealthHomeDynamicV99ResultPB.nowMd5 = paramWealthHomeDynamicV99ResultPB.nowMd5;
        localWealthHomeDynamicV99ResultPB.redDotUseCache = paramWealthHomeDynamicV99ResultPB.redDotUseCache;
        localWealthHomeDynamicV99ResultPB.resultCode = paramWealthHomeDynamicV99ResultPB.resultCode;
        localWealthHomeDynamicV99ResultPB.resultDesc = paramWealthHomeDynamicV99ResultPB.resultDesc;
        localWealthHomeDynamicV99ResultPB.resultView = paramWealthHomeDynamicV99ResultPB.resultView;
        localWealthHomeDynamicV99ResultPB.showType = paramWealthHomeDynamicV99ResultPB.showType;
        localWealthHomeDynamicV99ResultPB.success = paramWealthHomeDynamicV99ResultPB.success;
        paramWealthHomeDynamicV99ResultPB = localWealthHomeDynamicV99ResultPB;
      }
      else
      {
        mergeWealthHomeDynamicResultWithCache(paramWealthHomeDynamicV99ResultPB, localWealthHomeDynamicV99ResultPB);
      }
      // markInfos come from the stored result whenever the response sets redDotUseCache and a
      // stored result exists.
      if ((paramWealthHomeDynamicV99ResultPB.redDotUseCache) && (localWealthHomeDynamicV99ResultPB != null))
        paramWealthHomeDynamicV99ResultPB.markInfos = localWealthHomeDynamicV99ResultPB.markInfos;
    }
    // true marks this as a network result, so updateWealthHomeInfo saves it. The caller's flag is
    // forwarded to the listener.
    updateWealthHomeInfo(paramWealthHomeDynamicV99ResultPB, true, paramBoolean);
  }

  /**
   * A memory hit notifies onWealthCacheUpdate and then onWealthInfoUpdate synchronously, with
   * isNet false, so nothing is written back. A miss reads the disk on a background executor. An
   * empty user id is reported to monitoring, and the listener hears nothing.
   */
  public void loadCacheHomeInfo(String paramString, boolean paramBoolean)
  {
    AssetLogger.logDebug("AssetDynamicDataProcessor", "loadCacheHomeInfo");
    if (TextUtils.isEmpty(paramString))
    {
      AssetLogger.reportMonitor("BIZ_WEALTHHOME", "loadCacheHomeInfo");
    }
    else if ((this.wealthHomeInfoMap != null) && (this.wealthHomeInfoMap.get(paramString) != null))
    {
      if (this.wealthInfoUpdateListener != null)
        this.wealthInfoUpdateListener.onWealthCacheUpdate((WealthHomeDynamicV99ResultPB)this.wealthHomeInfoMap.get(paramString));
      updateWealthHomeInfo((WealthHomeDynamicV99ResultPB)this.wealthHomeInfoMap.get(paramString), false, paramBoolean);
    }
    else
    {
      loadCacheTask(paramString, paramBoolean);
    }
  }

  /**
   * Stored data for the user from UserInfoCacher is shown first, and then the throttle decides
   * whether to request. Example: with an interval of 10, a last resume at 100000 ms and a new
   * resume at 105000 ms, the elapsed 5000 is not greater than 10000. The request is skipped and a
   * finish notice is posted. Non-resume actions use a limit of 0, so they pass whenever the clock
   * has moved past lastQueryTime.
   */
  public void loadHomeInfo(String paramString1, String paramString2, boolean paramBoolean)
  {
    AssetLogger.logDebug("AssetDynamicDataProcessor", "首页Rpc请求：" + paramString1);
    UserInfo localUserInfo = UserInfoCacher.getInstance().userInfo;
    if (localUserInfo != null)
      loadCacheHomeInfo(localUserInfo.getUserId(), paramBoolean);
    long l1 = System.currentTimeMillis();
    if ("pullrefresh".equals(paramString2))
    {
      // Pull-to-refresh skips both the throttle and onWealthRpcStart.
      refreshBgRpc(paramString1, paramString2);
    }
    else
    {
      // only resume requests are throttled by the configured interval
      long l2 = 0L;
      if ("resume".equals(paramString2))
        l2 = (long)(this.queryInterval * 1000.0D);
      long l3 = l1 - this.lastQueryTime;
      AssetLogger.logDebug("AssetDynamicDataProcessor", "上次请求时间间隔：" + l3 + ",intervalTime=" + l2);
      if (l3 > l2)
      {
        if (this.wealthInfoUpdateListener != null)
          this.wealthInfoUpdateListener.onWealthRpcStart(paramString1, paramString2);
        refreshBgRpc(paramString1, paramString2);
        // Updated only for resume, and even when refreshBgRpc treated the request as busy.
        if ("resume".equals(paramString2))
          this.lastQueryTime = System.currentTimeMillis();
      }
      else if (this.wealthInfoUpdateListener != null)
      {
        // new Handler() binds to the calling thread's looper, so this path needs a thread that has
        // one. Posting makes the finish arrive after loadHomeInfo returns.
        new Handler().post(new WealthRpcFinishTask(this, paramString1, paramString2));
      }
    }
  }

  /**
   * Sends a null result with the second flag true, so the listener gets an empty update.
   */
  public void resetWealthHomeInfo()
  {
    if (this.wealthInfoUpdateListener != null)
      this.wealthInfoUpdateListener.onWealthInfoUpdate(null, true);
  }

  public void setWealthInfoUpdateListener(WealthInfoUpdateListener paramWealthInfoUpdateListener)
  {
    this.wealthInfoUpdateListener = paramWealthInfoUpdateListener;
  }

  /**
   * paramBoolean1 true marks a network result, which is stored in wealthHomeInfoMap and in the
   * security cache under "_wealthWidgetHomeData_9_0" plus the user id. Cached results are only
   * forwarded. A failure in the cache write is logged, while the map entry is already updated. The
   * listener is notified in every case, including with a null result.
   */
  public void updateWealthHomeInfo(WealthHomeDynamicV99ResultPB paramWealthHomeDynamicV99ResultPB, boolean paramBoolean1, boolean paramBoolean2)
  {
    if (paramWealthHomeDynamicV99ResultPB != null)
    {
      AssetLogger.logDebug("AssetDynamicDataProcessor", "updateWealthHomeInfo:isCache=" + !paramBoolean1);
      UserInfo localUserInfo = UserInfoCacher.getInstance().userInfo;
      if ((localUserInfo != null) && (paramBoolean1))
      {
        this.wealthHomeInfoMap.put(localUserInfo.getUserId(), paramWealthHomeDynamicV99ResultPB);
        AssetCacheHelper localAssetCacheHelper = AssetCacheHelper.getInstance();
        String str = localUserInfo.getUserId();
        if (paramWealthHomeDynamicV99ResultPB != null)
        {
          try
          {
            localAssetCacheHelper.securityCache.set(str, "_wealthWidgetHomeData_9_0" + str, paramWealthHomeDynamicV99ResultPB);
            AssetLogger.logDebug("WealthHome", "设置缓存，wealthHomeResult=" + paramWealthHomeDynamicV99ResultPB);
          }
          catch (Exception localException)
          {
            AssetLogger.logException(AssetCacheHelper.getLogTag(), localException);
          }
        }
        AssetLogger.logDebug("AssetDynamicDataProcessor", "rpc完成时缓存数据");
      }
    }
    if (this.wealthInfoUpdateListener != null)
      this.wealthInfoUpdateListener.onWealthInfoUpdate(paramWealthHomeDynamicV99ResultPB, paramBoolean2);
  }
}
