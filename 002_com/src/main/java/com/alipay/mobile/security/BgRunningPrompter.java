/*
 * Background callback: each move to the background schedules a BgPromptTask with that activity's
 * class name, and moving to the foreground does nothing.
 */
package com.alipay.mobile.security;

import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher.FgBgCallback;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.util.concurrent.TimeUnit;

/**
 * 后台运行检测提示器
 * 
 */
public class BgRunningPrompter implements FgBgCallback{

    static final String TAG = BgRunningPrompter.class.getSimpleName();
    
	@Override
	public void onMoveToForeground(String activityClassName) {

	}

	@Override
	public void onMoveToBackground(String activityClassName) {
		// The delay is zero, so the time unit has no effect; the check runs on the executor, not
		// the caller's thread.
		AsyncTaskExecutor.getInstance().schedule(new BgPromptTask(this, activityClassName), TAG, 0, TimeUnit.MICROSECONDS);
	}
}
