/*
 * Reruns relation loading that earlier failed or was deferred, once per 15 seconds at most,
 * through one shared instance. retry records the time, refreshes the config, and queues the
 * no-follow list load and the full relation init load on BackgroundExecutor when flags call for
 * them. It also clears red points once a day per user, keyed by a wall-clock time stored in
 * CacheSet.
 */
package com.alipay.mobile.chatsdk.broadcastrecv;

import android.os.SystemClock;

import com.alipay.mobile.chatsdk.apiimpl.InitStatusCheck;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicplatform.common.util.ConfigHelper;
import com.alipay.mobile.publicplatform.relation.NofollowInfoLoader;
import com.alipay.mobile.publicplatform.relation.RelationRecv;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ReTryHelper
{
  private static final String TAG = "ReTryHelper";
  private static final String AUTO_CANCEL_RED_TIME_FLAG = "pp_autoCancelRedTime";
  /**
   * The minimum gap between accepted retries; retry compares against the same literal 15000.
   */
  private static final long RETRY_DURING = 15000L;
  /**
   * Uptime in milliseconds at the last accepted retry; starting at 0 lets the first call through
   * once the device has been up longer than 15 s.
   */
  private long lastRetryTime = 0L;
  private static ReTryHelper instance = null;
  /**
   * Created on the first over-day clear and reused by later ones.
   */
  private InitStatusCheck initStatusCheck;
  
  /**
   * Runs the full relation load off the calling thread; errors are only logged, and the failed
   * flag checked in retry is not touched here.
   */
  private void backgroundInitLoad(final String userId)
  {
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        try
        {
          RelationRecv.getInstance().initLoad(userId);
        }
        catch (Exception exception)
        {
          LoggerFactory.getTraceLogger().error("ReTryHelper", "initLoad", exception);
        }
      }
    });
  }
  
  private void backgroundReLoad(final String userId)
  {
    BackgroundExecutor.execute(new Runnable()
    {
      public void run()
      {
        try
        {
          NofollowInfoLoader.getInstance().loadNoFollowInfoList(userId);
        }
        catch (Exception exception)
        {
          LoggerFactory.getTraceLogger().error("ReTryHelper", "loadNoFollowInfoList", exception);
        }
      }
    });
  }
  
  /**
   * Lazy singleton built with a double check, so the lock is taken only while the instance is
   * still null.
   */
  public static ReTryHelper getInstance()
  {
    if (instance == null) {
      synchronized (ReTryHelper.class)
      {
        if (instance == null) {
          instance = new ReTryHelper();
        }
      }
    }
    return instance;
  }
  
  public void retry(String userId)
  {
    LogCatUtil.info("ReTryHelper", "retry loading, userId = " + userId);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Example: an accepted retry at uptime 100000 blocks a call at 110000 (gap 10000), and a call
    // at 116000 (gap 16000) runs.
    if (elapsedRealtime - lastRetryTime > 15000L)
    {
      // The time is stored before the work starts, so even a retry that throws blocks the next 15
      // seconds.
      lastRetryTime = elapsedRealtime;
      LogCatUtil.info("ReTryHelper", "lastRetryTime checked, start retry");
      ConfigHelper.getInstance().initConfig();
      if (NofollowInfoLoader.getInstance().hasNoFollowInfoNeedLoad(userId))
      {
        LogCatUtil.debug("ReTryHelper", "backgroundReLoad");
        backgroundReLoad(userId);
      }
      // The stored flag for this user marks an earlier total load as failed, and it triggers a
      // full reload.
      if (CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getBoolean("pp_total_load_faild_flag" + userId, false))
      {
        LogCatUtil.debug("ReTryHelper", "backgroundInitLoad");
        backgroundInitLoad(userId);
      }
      // The stored value is 0 when never written, so a user's first accepted retry always clears
      // red points.
      long lastAutoCancelRedTime = CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).getLong("pp_autoCancelRedTime" + userId, 0L);
      // red points older than one day are cleared automatically
      if (System.currentTimeMillis() - lastAutoCancelRedTime > 86400000L)
      {
        LogCatUtil.info("ReTryHelper", "auto cancel red Point");
        CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putLong("pp_autoCancelRedTime" + userId, System.currentTimeMillis());
        if (initStatusCheck == null) {
          initStatusCheck = new InitStatusCheck();
        }
        initStatusCheck.markOverDayRead();
      }
      else if (lastAutoCancelRedTime > System.currentTimeMillis())
      {
        LogCatUtil.info("ReTryHelper", "lastAutoCancelRedTime is error ,reset");
        CacheSet.getInstance(AlipayApplication.getInstance().getApplicationContext()).putLong("pp_autoCancelRedTime" + userId, System.currentTimeMillis());
      }
      else
      {
        LogCatUtil.info("ReTryHelper", "need not auto cancel red Point");
      }
      LogCatUtil.info("ReTryHelper", "retry loading complete");
    }
  }
}
