/*
 * Runs when a scheduled job fires and starts NotificationService in this package, passing an
 * AliPushAppInfo with trigger "0" under the extra "appinfo_parcelable". Starting the service is
 * the whole job, so nothing continues on the job afterwards.
 */
package com.alipay.pushsdk.push.alive;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.pushsdk.AliPushAppInfo;
import com.alipay.pushsdk.push.NotificationService;
import com.alipay.pushsdk.util.log.LogUtil;

/*
 * 定时任务触发时启动推送服务
 */
public class PushJobService extends JobService {
	@Override
	public boolean onStartJob(JobParameters params) {
		LogUtil.d("onStartJob");
		Class<NotificationService> class1 = NotificationService.class;
		try {
			Intent intent = new Intent(PushJobService.this, class1);
			Bundle activityString = new Bundle();
			
			AliPushAppInfo appInfo = new AliPushAppInfo();
			appInfo.setTrigger("0");
			
			// Setting the package keeps the explicit intent inside this app.
			intent.setPackage(getPackageName());
			activityString.putParcelable("appinfo_parcelable", appInfo);
			intent.putExtras(activityString);
			
			startService(intent);
		} catch (Throwable e) {
			LogUtil.d("onStartJob..e = " + e);
		}
		
		// Returning false tells the scheduler the work is already done.
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		LogUtil.d("onStopJob");
		// Returning false asks the scheduler not to reschedule a stopped job.
		return false;
	}

}
