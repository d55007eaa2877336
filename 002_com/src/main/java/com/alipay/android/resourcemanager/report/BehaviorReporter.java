/*
 * Emits behavior-log events for the pre-download flow. One event closes a single download, one
 * reports an internal error, and at most two announce the started and stopped download lists at
 * the beginning of a round.
 */
package com.alipay.android.resourcemanager.report;

import android.text.TextUtils;

import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.app.ui.ActivityHelper;

import java.util.Collection;
import java.util.Iterator;

public final class BehaviorReporter {
	/**
	 * Emits nothing when syncOutput is null. param3 is set only for a non-empty result code, and
	 * bgTask is "1" while the app runs in the background, else "0".
	 */
	public static void reportEnd(String label, SyncMsgModel syncOutput, String resultCode) {
		if (syncOutput != null) {
		    Behavor behavior = new Behavor();
		    behavior.setUserCaseID("ResourcePreDownloader");
		    behavior.setSeedID("ResourcePreDownloader");
		    behavior.setBehaviourPro("ResourcePreDownloader");
		    behavior.setParam1(label);
		    behavior.setParam2(syncOutput.downloadUrl);
		    if (!TextUtils.isEmpty(resultCode)) behavior.setParam3(resultCode);
			behavior.addExtParam("business", syncOutput.business);
			behavior.addExtParam("resType", syncOutput.resType);
			behavior.addExtParam("netType", syncOutput.netType);
			behavior.addExtParam("bgTask", String.valueOf(ActivityHelper.isBackgroundRunning() ? 1 : 0));

			LoggerFactory.getBehavorLogger().event(null, behavior);
			LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "reportEnd " + label + " id = " 
		        + syncOutput.downloadUrl + " type = " + syncOutput.resType + " net = " + syncOutput.netType);
		}
	}

	/**
	 * Always emits one event, under a separate case id so errors can be told apart from normal
	 * download events.
	 */
	public static void reportException(String label, String identifier, String errorMsg) {
		Behavor behavior = new Behavor();
		behavior.setUserCaseID("ResourcePreDownloaderException");
		behavior.setSeedID("ResourcePreDownloaderException");
		behavior.setBehaviourPro("ResourcePreDownloader");
		behavior.setParam1(label);
		behavior.setParam2(identifier);
		behavior.setParam3(errorMsg);

		LoggerFactory.getBehavorLogger().event(null, behavior);
	}

	/**
	 * Both collections must be non-null, and each element must be a SyncMsgModel or the cast
	 * throws. Example: two new items with URLs a and b give a "start" event with param2 "a#b#" and
	 * param3 "2". An empty list emits no event for that side.
	 */
	public static void reportBegin(Collection newList, Collection unusedList) {
		if(!newList.isEmpty()){
			Behavor behavior = new Behavor();
			behavior.setUserCaseID("ResourcePreDownloader");
			behavior.setSeedID("ResourcePreDownloader");
			behavior.setBehaviourPro("ResourcePreDownloader");
			behavior.setParam1("start");
			StringBuilder sb = new StringBuilder();
			Iterator iterator = newList.iterator();
			while (iterator.hasNext()) {
				SyncMsgModel next = (SyncMsgModel) iterator.next();
				sb.append(next.downloadUrl).append("#");
			}
			behavior.setParam2(sb.toString());
			behavior.setParam3(String.valueOf(newList.size()));
	
			LoggerFactory.getBehavorLogger().event(null, behavior);
		}
		
		// Built the same way as the "start" event, but labelled "stop" for the unused list.
		if(!unusedList.isEmpty()){
			Behavor behavior = new Behavor();
			behavior.setUserCaseID("ResourcePreDownloader");
			behavior.setSeedID("ResourcePreDownloader");
			behavior.setBehaviourPro("ResourcePreDownloader");
			behavior.setParam1("stop");
			StringBuilder sb = new StringBuilder();
			Iterator iterator = unusedList.iterator();
			while (iterator.hasNext()) {
				SyncMsgModel next = (SyncMsgModel) iterator.next();
				sb.append(next.downloadUrl).append("#");
			}
			behavior.setParam2(sb.toString());
			behavior.setParam3(String.valueOf(unusedList.size()));
	
			LoggerFactory.getBehavorLogger().event(null, behavior);		
		}
		
		// The trace log is written even when both lists are empty.
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", 
		    "reportBegin starts = " + newList + ", stops = " + unusedList);
	}
}
