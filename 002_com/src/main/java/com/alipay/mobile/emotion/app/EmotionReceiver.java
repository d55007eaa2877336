/*
 * Reacts to login and logout broadcasts by resetting the emotion module's per-account state. Both
 * paths fetch TaskScheduleService and post the work to its NORMAL executor instead of doing it
 * inside onReceive. On login the runnable rebuilds the data and exchange singletons, registers the
 * sync callback, clears cached list versions once, and applies a configured favorite limit. On
 * logout it only tears the two data managers down, and the next login creates them again.
 */
package com.alipay.mobile.emotion.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.manager.SyncCallbackImpl;
import com.alipay.mobile.emotion.manager.SyncServiceHelper;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.ExchangeHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;

public class EmotionReceiver extends BroadcastReceiver {

    /**
     * One static callback instance is shared by every receive, so each login registers the same
     * object.
     */
    static ISyncCallback mSyncCallbackImpl = new SyncCallbackImpl();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.alipay.security.login".equals(intent.getAction())) {
            TaskScheduleService scheduleService =
                    (TaskScheduleService) LauncherApplicationAgent.getInstance()
                                                                  .getMicroApplicationContext()
                                                                  .findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    // Destroying before getInstence forces a fresh manager for the account that
                    // just logged in instead of reusing one from the previous session.
                    EmotionDataManager.destroy();
                    EmotionDataManager.getInstence();

                    CustomEmotionDataManager.destroy();
                    CustomEmotionDataManager.getInstence();

                    SyncServiceHelper.getInstance().registerSyncCallback(mSyncCallbackImpl);

                    ExchangeHelper.destroy();
                    ExchangeHelper.getInstence();

                    // "score_reset" acts as a run-once flag. On the first login it is absent, so
                    // both version keys are removed and the flag is set to "1". Later logins find
                    // the flag and skip this block.
                    if (CacheHelper.getString("score_reset") == null) {
                        // 清空缓存里的表情版本号
                        CacheHelper.remove("EmotionStoreListVersion");
                        CacheHelper.remove("EmotionManageListVersion");
                        CacheHelper.setString("score_reset", "1");
                    }

                    //更新最大可收藏的表情数量
                    ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
                    if(configService != null){
                        String config = configService.getConfig("EMOTION_FAVORITE_MAX_COUNT");
                        // An empty or missing config leaves the limit unchanged. A non-numeric
                        // value such as "abc" makes Integer.valueOf throw, and the error is only
                        // logged.
                        if(!TextUtils.isEmpty(config)) {
                            try {
                                int value = Integer.valueOf(config);
                                // Only positive values are applied. For example, "50" sets
                                // MAX_SIZE to 50, while "0" or "-5" keep the current limit.
                                // MAX_SIZE is a static field, so the new limit holds for every
                                // later use of CustomEmotionDataManager in the process.
                                if(value > 0){
                                    CustomEmotionDataManager.MAX_SIZE = value;
                                }
                            } catch (Exception e) {
                                LoggerFactory.getTraceLogger().error("emotion", e);
                            }
                        }
                    }
                }
            });
        } else if ("com.alipay.security.logout".equals(intent.getAction())) {
            // Logout only destroys the two managers and does not recreate them.
            TaskScheduleService scheduleService =
                    (TaskScheduleService) LauncherApplicationAgent.getInstance()
                                                                  .getMicroApplicationContext()
                                                                  .findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    EmotionDataManager.destroy();
                    CustomEmotionDataManager.destroy();
                }
            });

        }
    }

}
