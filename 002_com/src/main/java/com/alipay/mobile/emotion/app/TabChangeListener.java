/*
 * Handles the launcher tab-change broadcast that EmotionInitTask registers for. When the intent's
 * "data" extra equals "20000217", it posts work to the NORMAL executor. That work syncs favorite
 * emotions and, under three conditions, downloads the default package "1788303168490637619". Any
 * other tab change is ignored.
 */
package com.alipay.mobile.emotion.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.beehive.util.NetworkUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.util.EmotionPackageDownloadHelper;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

public class TabChangeListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal-first equals also covers a missing extra. A null intent or a different value
        // does nothing.
        if (intent != null && "20000217".equals(intent.getStringExtra("data"))) {
            TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
            scheduleService.acquireExecutor(ScheduleType.NORMAL)
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            // 同步收藏表情
                            CustomEmotionDataManager.runSyncTask(false);

                            // 是否需要下载默认表情包
                            if (StringUtils.isEmpty(StorageHelper.getString("KEY_BUILD_IN_FLAG")) &&
                                    !EmotionDataManager.getInstence().hasEmotionPackage("1788303168490637619")
                                    && "wifi".equals(NetworkUtil.getInstance().getNetworkString())) {
                                EmotionPackageDownloadHelper.runRpc("1788303168490637619");
                            }
                        }
                    });
        }
    }
}
