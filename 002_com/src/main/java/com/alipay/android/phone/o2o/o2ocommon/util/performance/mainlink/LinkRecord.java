/*
 * Times named phases of one business link on one page, keeping each phase's start in
 * elapsed-realtime milliseconds in a concurrent map. startRecord stores the start, commitRecord
 * reports the elapsed time as a behavior event and then marks the phase with -1, and cancelRecord
 * drops the start without reporting. Once a phase holds -1, startRecord and cancelRecord leave it
 * alone, so it is reported at most once until destroy clears the map.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.performance.mainlink;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务链路(二维码付款、网络下单)性能探针记录
 */
public class LinkRecord {
	private String linkId = "";
	private String pageId;									// spm pageid
	private String pageChInfo;								// spm chinfo
	/**
	 * Values are Long start times, or -1 after commit; getPhaseStartTime reads a missing key as 0.
	 */
	private final Map phaseStartTimes = new ConcurrentHashMap();	// 记录阶段开始时间点
	
	LinkRecord(Object pageObject, String linkId){
		this.linkId = linkId;
		if(pageObject != null){
			this.pageId = SpmMonitorWrap.getPageId(pageObject);
			this.pageChInfo = SpmMonitorWrap.getPageChInfo(pageObject);
		}
	}
	
	/**
	 * 阶段耗时
	 */
	private long getPhaseElapsed(String phaseId) {
		Long phaseStartTs = (Long)phaseStartTimes.get(phaseId);
		if (phaseStartTs == null) {
			LoggerFactory.getTraceLogger().debug(LinkRecorder.TAG, "phaseStartTs is null");
			return -1L;
		}
		return SystemClock.elapsedRealtime() - phaseStartTs;
	}
	
	private long getPhaseStartTime(String phaseId)
	{
		Long phaseStartTs = (Long)phaseStartTimes.get(phaseId);
		
		return phaseStartTs != null ? phaseStartTs : 0L;
	}

	/**
	 * 撤销本阶段记录
	 */
	public long cancelRecord(String phaseId){
		long interval = -1;
		// Proceeds unless the phase was committed; for a phase never started the start reads 0,
		// getPhaseElapsed returns -1 and the remove finds nothing, so -1 comes back.
		if (interval != getPhaseStartTime(phaseId)) {
			interval = getPhaseElapsed(phaseId);
			phaseStartTimes.remove(phaseId);
		}
		return interval;
	}
	
	/**
	 * 提交本阶段记录
	* @return 阶段耗时间隔
	 */
	public long commitRecord(String phaseId){
		long interval = -1;
		if (!TextUtils.isEmpty(linkId) && !TextUtils.isEmpty(phaseId)) {
			if (interval != getPhaseStartTime(phaseId)) {
				long elapsed = getPhaseElapsed(phaseId);
				// A phase never started yields -1 here and no event is sent. Example: start at
				// 1000 ms and commit at 1450 ms give costTime "450" and a return of 450.
				if(elapsed <= 0){
					LoggerFactory.getTraceLogger().debug(LinkRecorder.TAG, "interval = "+elapsed);
					return interval;
				}
			
				Behavor.Builder building = new Behavor.Builder("UC-KB").setSeedID(phaseId);
				building.setLoggerLevel(2);
				building.setBehaviourPro("LORREZO");
				building.setPageId(pageId);
				building.addExtParam("linkId", linkId);
				building.addExtParam("costTime", String.valueOf(elapsed));
				building.addExtParam("chInfo", pageChInfo);
				LoggerFactory.getBehavorLogger().event("event",building.build());
				// -1 marks the phase as already committed
				phaseStartTimes.put(phaseId, -1L);
				LoggerFactory.getTraceLogger().debug(LinkRecorder.TAG, "commitRecord linkId:" + linkId + " phases:" + phaseId + " interval:" + elapsed);
				interval = elapsed;
			}
		} else {
			LoggerFactory.getTraceLogger().debug(LinkRecorder.TAG, "linkId or phaseId is null");
		}
		return interval;
	}
	
	public void destroy()
	{
		linkId = "";
		pageId 		= null;
		pageChInfo 	= null;
		phaseStartTimes.clear();
	}
	
	/**
	 * 开始记录本阶段用户停留时间
	 */
	public void startRecord(String phaseId){
		if (!TextUtils.isEmpty(phaseId)) {
			if (-1 != getPhaseStartTime(phaseId)) {
				phaseStartTimes.put(phaseId, SystemClock.elapsedRealtime());
			}
		}
	}
}
