/*
 * Broadcast receiver that refreshes egg data when its "data" extra equals one fixed value. The
 * work runs on the NORMAL executor of TaskScheduleService instead of onReceive's thread. It first
 * ensures EggMgr exists if a cached config list is stored, then compares the stored current and
 * next config versions and starts EggConfigRpcTask when a fetch is needed.
 */
package com.alipay.mobile.egg.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.egg.chatapp.EggMgr;
import com.alipay.mobile.egg.rpc.EggConfigRpcTask;
import com.alipay.mobile.egg.util.EggHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class TabChangeListener extends BroadcastReceiver {
  
    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent != null) {
            String data = intent.getStringExtra("data");
            if ("20000217".equals(data)) {
                // Looks up the scheduler so that storage reads, EggMgr construction and the
                // network request do not run on the receiver's thread.
                TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                service.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                    @Override
                    public void run() {
                                                         
                          // getInstance is called only for its side effect: its first call builds
                          // the manager from the cached list. If nothing is cached, the manager is
                          // not created here.
                          String dataModelList = EggHelper.getString("egg_config_list");
                          if (!StringUtils.isEmpty(dataModelList)) { 
                              EggMgr.getInstance();
                            } 
                          //如果版本没有改变，不再网络拉最新
                        String currentVersionTxt = EggHelper.getString("egg_config_version");
                        // A missing version counts as 0. Non-numeric text makes Long.parseLong
                        // throw inside the runnable, which stops the check.
                        long currentVersion = 0;
                        if (!StringUtils.isEmpty(currentVersionTxt)) {
                          currentVersion = Long.parseLong(currentVersionTxt);
                        }
                        String nextVersionTxt = EggHelper.getString("egg_config_next_version");
                        long nextVersion = 0;
                        if (!StringUtils.isEmpty(nextVersionTxt)) {
                          nextVersion = Long.parseLong(nextVersionTxt);
                        }
                        // Fetches when no current version is stored or the two versions differ.
                        // Current 3 with next 5 fetches with 3; current 0 always fetches; 7 and 7
                        // skips.
                        if (currentVersion == 0 || !(currentVersion == nextVersion)) {
                            EggConfigRpcTask fileRpcTask = new EggConfigRpcTask();
                            fileRpcTask.execute(currentVersion);
                          }
                    }
                });
            }
        }
    }

}
