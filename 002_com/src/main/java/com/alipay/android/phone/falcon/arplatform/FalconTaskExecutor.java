/*
 * Keeps one static ordered executor taken from the framework's task scheduling service and shared
 * by every caller. open must run before execute, and close drops the executor again. Tasks
 * submitted while no executor is held are logged and dropped, never queued.
 */
package com.alipay.android.phone.falcon.arplatform;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class FalconTaskExecutor {
   private static final String KEY = "FalconTaskExecutor";
   public static final String TAG = "FalconTaskExecutor";
   private static OrderedExecutor orderedExecutor;

   public static void close() {
      orderedExecutor = null;
   }

   public static void execute(Runnable runnable) {
      // A null executor means open was not called, found no service, or close has run.
      if(orderedExecutor != null) {
         try {
            // Every task is submitted under the same key. Submit failures are logged and not
            // rethrown.
            orderedExecutor.submit(KEY, runnable);
         } catch (Exception e) {
            LogUtil.logError(TAG, "Failed to execute " + runnable, e);
         }
      } else {
         // The new Throwable is there only to record the caller's stack in the log.
         LogUtil.logError(TAG, "Executor is dead", new Throwable());
      }
   }

   public static void open() {
      TaskScheduleService service = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext()
              .findServiceByInterface(TaskScheduleService.class.getName());
      if(service != null) {
         // When the service is missing, any executor from an earlier open stays in place.
         orderedExecutor = service.acquireOrderedExecutor();
      }
   }
}
