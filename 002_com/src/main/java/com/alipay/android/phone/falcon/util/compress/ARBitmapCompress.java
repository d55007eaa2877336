/*
 * Compresses a bitmap off the calling thread by handing an ARBitmapCompressRunnable to the
 * framework's NORMAL task executor, which later reports through the callback. If the service
 * lookup or the scheduling throws, the callback gets ERR_COMPRESS at once on the caller's thread.
 * With a null bitmap or a null callback nothing is scheduled and no callback runs; only a log line
 * is written.
 */
package com.alipay.android.phone.falcon.util.compress;

import android.graphics.Bitmap;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class ARBitmapCompress
{
  public static String TAG = ARBitmapCompress.class.getSimpleName();
  
  public static void compressImage(Bitmap bitmap, ARBitmapCompressCallback callback)
  {
    if ((bitmap != null) && (callback != null))
    {
      try
      {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        ((TaskScheduleService)context.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new ARBitmapCompressRunnable(bitmap, callback));
        return;
      }
      catch (Throwable e)
      {
        // scheduling failed, report the error below
      }
      LogUtil.logError(TAG, "智能压缩result.encodeData null");
      callback.onError(ARBitmapCompressRunnable.ERR_COMPRESS);
      return;
    }
    LogUtil.logError(TAG, "compressImage bitmap null or callback null");
  }
}
