/*
 * Pre-download service backed by ResourcePreDownloader's task records, which are kept in memory
 * and also written through its Sp methods. onCreate loads the saved records, so later lookups see
 * persisted state. A check request is scheduled as a ResourceCheckTask. A discard marks the task
 * and saves the mark. A status query looks for a cached file on disk. Discard and status calls
 * each emit a behaviour event and a debug trace.
 */
package com.alipay.android.resourcemanager;

import android.os.Bundle;
import android.util.Pair;

import com.alipay.android.resourcemanager.api.ResourcePreDownloadService;
import com.alipay.android.resourcemanager.predownload.PreDownloaderHolder;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ResourcePreDownloadServiceImpl extends ResourcePreDownloadService {
	@Override
	public void checkResourceDownloadTask() {
		TaskScheduleService taskScheduleService = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		// Without a scheduler the check is skipped and nothing is logged.
		if (taskScheduleService != null) {
			taskScheduleService.schedule(new ResourceCheckTask(this), "charging_check_process", 0L, TimeUnit.MILLISECONDS);
		}
	}
	
	@Override
	public void discardResourcePreDownloadTask(String taskId) {
		SyncMsgModel task = ResourcePreDownloader.getTask(taskId);
		// An unknown id still gets a fresh record under that id, so the discard mark is kept even
		// before any record for it exists.
		if (task == null) {
			task = new SyncMsgModel();
		}
		task.localStatus.isDiscard = true;
		// Both the in-memory and the saved copy are updated, so the mark is still there after
		// onCreate reloads the saved tasks.
		ResourcePreDownloader.updateTaskInMemory(taskId, task);
		ResourcePreDownloader.updateTaskInSp(getMicroApplicationContext().getApplicationContext(), taskId, task);
		
	    Behavor traceLog = new Behavor();
	    traceLog.setUserCaseID("ResourcePreDownloader_Discard");
	    traceLog.setSeedID("ResourcePreDownloader_Discard");
	    traceLog.setBehaviourPro("ResourcePreDownloader");
	    traceLog.setParam1(taskId);
	    LoggerFactory.getBehavorLogger().event(null, traceLog);
	    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "reportTaskDiscard: cid="+taskId);
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		ResourcePreDownloader.loadTasksFromSp(getMicroApplicationContext().getApplicationContext());
	}

	@Override
	protected void onDestroy(Bundle bundle) {
		
	}

	@Override
	public Pair queryResourcePreDownloadStatus(String taskId) {
		SyncMsgModel task = ResourcePreDownloader.getTask(taskId);
		String savaPath = PreDownloaderHolder.getInstance().queryCachedPath(task);
		boolean isSucess = false;
		File file = null;
		if (savaPath != null) { 
			file = new File(savaPath);
		}
		// Success needs a cached path that exists on disk. Otherwise the path reported and
		// returned falls back to resolveSavePath for the task id.
		if (savaPath != null && file != null && file.exists()) {
			isSucess = true;
		} 
		
		if (!isSucess) {
			savaPath = PreDownloaderHolder.getInstance().resolveSavePath(taskId);
		}

	    Behavor traceLog = new Behavor();
	    traceLog.setUserCaseID("ResourcePreDownloader_Status");
	    traceLog.setSeedID("ResourcePreDownloader_Status");
	    traceLog.setBehaviourPro("ResourcePreDownloader");
	    traceLog.setParam1(taskId);
	    traceLog.setParam2(savaPath);
	    traceLog.setParam3(Boolean.toString(isSucess));
	    LoggerFactory.getBehavorLogger().event(null, traceLog);
	    LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "reportTaskStatus: cid="+taskId+",savaPath="+savaPath+",isSucess="+isSucess);
		// Returns the boxed success flag first and the path second; a path is returned even when
		// the flag is false.
		return new Pair(isSucess, savaPath);
	}
}
