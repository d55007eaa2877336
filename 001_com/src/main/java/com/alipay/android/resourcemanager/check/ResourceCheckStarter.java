/*
 * Runs a resource pre-download check. The first run registers two broadcast receivers: one for
 * connectivity changes and one for a push check action. Each run then loads stored tasks into
 * memory and, if any exist, queues an idle task that syncs config and downloads them. The static
 * SYNCING flag is shared by all runs. While it is set, runs not triggered by sync stop before
 * loading tasks. A FROM_SYNC run clears the flag itself if it queues nothing, or leaves that to
 * its idle task.
 */
package com.alipay.android.resourcemanager.check;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.alipay.android.resourcemanager.ResourceManager;
import com.alipay.android.resourcemanager.download.ResourceDownload;
import com.alipay.android.resourcemanager.log.LoggerUtils;
import com.alipay.android.resourcemanager.model.ResourceConfig;
import com.alipay.android.resourcemanager.receiver.NetStatusReceiver;
import com.alipay.android.resourcemanager.receiver.ResourceCheckReceiver;
import com.alipay.android.resourcemanager.test.OnlineExerciseCase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class ResourceCheckStarter implements Runnable {
	/**
	 * Trigger source, one of the FROM_ constants, defaulting to FROM_START. It also forms the idle
	 * task name, e.g. "ResourceCheckStarter_2" for a sync run.
	 */
	int from = FROM_START;
	/**
	 * Static, so every instance reads the same value; it is changed only through setSyncing.
	 */
	static boolean SYNCING = false;
	private MicroApplicationContext microApp;
	/**
	 * Static guard so registerReceiver registers its receivers only on the first run that reaches
	 * it.
	 */
	private static boolean isRegistered = false;

	public final static int FROM_START = 0;
	public final static int FROM_PUSH = 1;
	public final static int FROM_SYNC = 2;

	public ResourceCheckStarter() {
		super();
	}

	public ResourceCheckStarter(int from) {
		super();
		this.from = from;
	}

	@Override
	public void run() {
		registerReceiver();
		boolean queued = false;
		if (prepare()) {
			// Any failure while checking is logged and never rethrown to the caller.
			try {
				queued = doTasks();
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "do check task failed!" + e);
			}
		}
		// Once queued, the idle task clears the sync flag itself.
		if (!queued && from == FROM_SYNC) setSyncing(false);
	}

	private boolean prepare() {
		// Cached in a field because doTasks reads it, and run calls doTasks only after this
		// returns true.
		microApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		if (microApp == null) {
			LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "MicroApplicationContext is NULL");
			LoggerUtils.reportException("exception", "8018",
					"MicroApplicationContext is NULL");
			return false;
		}
		return true;
	}

	private void registerReceiver() {
		if (isRegistered)
			return;
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "registerReceiver");
		NetStatusReceiver receiver = new NetStatusReceiver();
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		AlipayApplication.getInstance().getApplicationContext().registerReceiver(receiver, filter);

		ResourceCheckReceiver crReceiver = new ResourceCheckReceiver();
		IntentFilter crFilter = new IntentFilter("com.eg.android.AlipayGphone.push.action.CHECK");
		AlipayApplication.getInstance().getApplicationContext().registerReceiver(crReceiver, crFilter);
		// Set only after both receivers have been registered.
		isRegistered = true;
	}

	private boolean doTasks() {
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "ResourceCheckStarter doTasks SYNCING " + SYNCING + " from = " + from);
		// Non-sync triggers reset the download counter and run the exercise before the SYNCING
		// check, so both happen even if the run then returns early.
		if (from != FROM_SYNC) {
			ResourceDownload.getInstance().currentDownloadCount = 0;
			OnlineExerciseCase.getInstance().execriseIfNeeded();
		}

		// Example: a FROM_PUSH run while SYNCING is true returns false here, and run leaves the
		// flag set because from is not FROM_SYNC.
		if (SYNCING && from != FROM_SYNC) {
			return false;
		}

		// Final so the anonymous idle task can capture it.
		final Application applicationContext = microApp.getApplicationContext();

		ResourceManager.loadTaskFromSpToMem(applicationContext);
		// 当前没有下载任务，提前返回
		if (ResourceManager.getTaskInMemSize() == 0) {
			LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "ResourceCheckStarter no task no need download");
			return false;
		}
		TaskScheduleService scheduleService = (TaskScheduleService)microApp.findServiceByInterface(TaskScheduleService.class.getName());
		try {
			// With no schedule service, nothing is queued; the failure is logged and
			// reported.
			if (scheduleService == null) {
				LoggerFactory.getTraceLogger().error("ResourcePreDownloader", "TaskScheduleService is NULL, Do Resource Download");
				LoggerUtils.reportException("exception", "8018",
						"TaskScheduleService is NULL");
			} else {
				LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "doTasks addIdleTask");
				// The task runs later, so returning true tells run not to clear SYNCING yet.
				scheduleService.addIdleTask(new Runnable() {
					@Override
					public void run() {
						ResourceConfig.syncConfig();
						ResourceManager.downloadTasks(applicationContext);
						// Only a FROM_SYNC task clears the flag; start or push tasks leave it as
						// it is.
						if (ResourceCheckStarter.SYNCING) {
							if (from == FROM_SYNC) {
								setSyncing(false);
							}
						}
					}
				}, "ResourceCheckStarter_" + from, 8);
				return true;
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "Resource Download canceld, TaskScheduleService exception : " + e.toString());
			LoggerUtils.reportException("exception", "8018",
					Log.getStackTraceString(e));
		}
		// Reached when the service is missing or queuing threw, so run clears SYNCING for a sync
		// trigger.
		return false;
	}

	public static void setSyncing(boolean syncing) {
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "setSyncing " + syncing);
		ResourceCheckStarter.SYNCING = syncing;
	}
}
