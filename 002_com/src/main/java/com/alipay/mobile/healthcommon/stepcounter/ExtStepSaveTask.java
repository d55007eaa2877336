/*
 * Runnable that, when run, asks the APExtStepManager for the stored context to write out its
 * buffered step records through flush2.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;

final class ExtStepSaveTask implements Runnable {
	
	final StartCommandTask parentTask;
	final Context context;
	
	ExtStepSaveTask(StartCommandTask startCommandTask, Context context) {
		this.parentTask = startCommandTask;
		this.context = context;
	}

	@Override
	public void run() {
		APExtStepManager.getInstance(context).flush2();
	}

}
