/*
 * Background task that deletes the local group box entry for the group being left, reading the
 * group id through the exit callback's listener and activity.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.proguard.community.GroupBoxManager;

final class CacheClearTask implements Runnable {
	 final ExitCallback callback;
	 
	 CacheClearTask(ExitCallback callback) {
		 this.callback = callback;
	 }

	 @Override
	 public final void run() {
		 GroupBoxManager.getInstance().deleteBox(callback.exitListener.activity.groupId);
	 }
}
