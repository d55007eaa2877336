/*
 * Runs a repeating traceroute probe while the app is in the foreground, and gathers the lines it
 * reports into batches for upload. diagnoseNotify passes each foreground or background change to
 * an executor. Foreground reads the interval and threshold from configuration, cancels any pending
 * schedule and starts a fixed-rate DiagnoseTask; background cancels the schedule and flushes the
 * collected log. The traceroutes call back into notify and report: RUNNING pauses the schedule,
 * IDLE restarts it while in the foreground, and report appends lines to logStr, uploading when the
 * count reaches the limit. scheduledFuture, logStr and logNum change only under the instance lock.
 */
package com.alipay.mobile.common.transportext.biz.diagnose.network;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.common.transport.utils.NetworkAsyncTaskExecutor;
import com.alipay.mobile.common.transportext.biz.shared.ExtTransportStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 自动诊断
 *
 */
public class DiagnoseByAutoCall implements DiagnoseStateManager{
	
	/**
	 * log tag
	 */
	private static final String TAG = "DIAGNOSE-AUTO";

	/**
	 * state
	 */
	private static final int STATE_IDLE = 1;
	private static final int STATE_RUNNING = 2;
	private static int currentState = STATE_IDLE;

	/**
	 * singleton
	 */
	static DiagnoseByAutoCall diagnoseByAutoCall = new DiagnoseByAutoCall();
	
	/**
	 * net detect. interval(second)
	 * 网络检测, 间隔(秒)
	 */
	private int interval = 1;
	
	/**
	 * net detect. traceroute threshold
	 * 网络检测, 阈值
	 */
	int threshold = 1000;
	
	/**
	 *  C loop flag
	 *  C-loop 标识
	 */
	static boolean cLoop = false;
	
	/**
	 * log. max Num
	 */
	private static final int LOG_MAX_NUM = 10;
	
	/**
	 * log num
	 */
	private int logNum = 0;
	
	/**
	 * destination ip
	 */
	static String ipDst = null;
	
	/**
	 * interval task
	 * 间隔任务
	 */
	private ScheduledFuture<?> scheduledFuture;

	/**
	 * boolean, 是否在前台.
	 */
	boolean foreground = false;
	
	/**
	 * log serial str.
	 * 日志串.
	 */
	private String logStr = "";
	
	/**
	 * log serial str. list.
	 * 日志串, list
	 */
	private List<String> logStrList = new ArrayList<String>(1);
	
	/**
	 * constructor
	 */
	private DiagnoseByAutoCall(){}
	
	/**
	 * periodic diagnose task
	 */
	private Runnable diagnoseTask;
	
	/**
	 * 
	 * @param ip destination ip
	 * @param foreground whether the app is in foreground
	 */
	public static void diagnoseNotify(final String ip,final boolean foreground){
		// The work runs on the executor so the caller does not wait, and any Throwable is logged
		// and dropped rather than thrown.
		NetworkAsyncTaskExecutor.executeLazy(new Runnable() {
			@Override
			public void run() {
				try {
					// Checked again under the class lock so that only one of several concurrent
					// notifications resets cLoop and calls Traceroute.loop with false.
					if (cLoop){
						synchronized (DiagnoseByAutoCall.class) {
							if (cLoop){
								cLoop = false;
								LogCatUtil.info(TAG, "notify to close c loop.");
								Traceroute.loop(4, false);
							}
						}
					}
					
					// Stored before the ip check, so notify sees the new foreground value even
					// when an empty ip stops the start.
					diagnoseByAutoCall.foreground = foreground;
					
					if (foreground){
						// Nothing is cancelled before this return, so an empty ip in the
						// foreground leaves any earlier schedule running.
						if (TextUtils.isEmpty(ip)){
							LogCatUtil.warn(TAG, "ip is empty.");
							return;
						}
						
						ipDst = ip;
						diagnoseByAutoCall.foregroundAction();
					}else{
						diagnoseByAutoCall.backgroundAction();
					}
				} catch (Throwable e) {
					LogCatUtil.warn(TAG, "[diagnoseNotify] "+e.toString());
				}
			}
		});
	}
	
	/**
	 * foreground action
	 */
	final void foregroundAction(){
		
		// When auto diagnosis is disabled, nothing is reset or cancelled, so a schedule started
		// earlier keeps running.
		if (!ExtTransportStrategy.isEnableDiagnoseByAuto()){
			return;
		}
		
		// Read outside the lock; a missing or non-positive value keeps the previous interval or
		// threshold.
		getConfigValue();
		synchronized (this) {
			// Forced back to idle even after a busy report, so each foreground notification
			// restarts the probe.
			if (currentState != STATE_IDLE){
				currentState = STATE_IDLE;
			}
			
			if (scheduledFuture != null){
				// cancel(false) lets a run already in progress finish and only drops the runs
				// still to come.
				scheduledFuture.cancel(false);
				scheduledFuture = null;
			}

			LogCatUtil.info(TAG, "foreground, start to diagnose. interval="+interval+", threshold="+threshold);
			startMission();
		}
	}
	
	/**
	 * background action
	 */
	final void backgroundAction(){
		
		synchronized (this) {
			if (scheduledFuture != null){
				scheduledFuture.cancel(false);
				scheduledFuture = null;
			}

			LogCatUtil.info(TAG, "background, stop and upload.");
			// Flushes the collected lines even when there are fewer than the batch limit.
			writeLog();
		}
	}
	
	/**
	 * get configure value
	 */
	private void getConfigValue(){
		try {
			String stringValue = TransportConfigureManager.getInstance().getStringValue(TransportConfigureItem.NETWORK_DIAGNOSE_TRACEROUTE_THRESHOLD);
			LogCatUtil.info(TAG, "get configure. "+TransportConfigureItem.NETWORK_DIAGNOSE_TRACEROUTE_THRESHOLD.getConfigName()+":"+(stringValue==null?"null":stringValue));
			if (TextUtils.isEmpty(stringValue)){
				return;
			}
			
			// Expected as "interval,threshold": "5,2000" gives a 5 second period and a threshold
			// of 2000, while "0,2000" keeps the interval and sets only the threshold; for "5,x"
			// the interval is already set before the parse error is caught.
			String array[] = stringValue.split(",");
			if (array == null){
				return;
			}
			
			int length = array.length;
			if (length > 0 && !TextUtils.isEmpty(array[0]) && !array[0].trim().isEmpty()){
				int interval = Integer.parseInt(array[0].trim());
				if (interval > 0){
					this.interval = interval;
				}
			}
			
			if (length > 1 && !TextUtils.isEmpty(array[1]) && !array[1].trim().isEmpty()){
				int threshold = Integer.parseInt(array[1].trim());
				if (threshold > 0){
					this.threshold = threshold;
				}
			}

		} catch (Throwable e) {
			LogCatUtil.warn(TAG, "getconfigvalue "+e.toString());
		}

	}

	/**
	 * Callers hold the instance lock and clear scheduledFuture first; otherwise the reference to
	 * the old future would be overwritten while it kept firing.
	 */
	private void startMission(){
		LogCatUtil.info(TAG, "notify to open c loop.");
		Traceroute.loop(4, true);
		cLoop = true;

		diagnoseTask = new DiagnoseTask(this);
		// The initial delay is 0, so the first traceroute starts at once and then repeats every
		// interval seconds.
		scheduledFuture = NetworkAsyncTaskExecutor.scheduleAtFixedRate(diagnoseTask, 0, interval, TimeUnit.SECONDS);    
	}

	/**
	 * write journal
	 */
	private void writeLog(){
		// Nothing is uploaded when no line has been reported.
		if (TextUtils.isEmpty(logStr)){
			return;
		}
		
		logStr = "traceroute:"+ logStr;
		logStrList.add(logStr);

		logStr = "";
		// Reset before the upload, so the next report starts a new batch even if the upload
		// throws; the finally block empties the list in either case.
		logNum = 0;

		try {
			UploadManager.writeLog(logStrList, "0.3", 3);
		} catch (Throwable e) {
			LogCatUtil.warn(TAG, e.toString());
		}finally {

			logStrList.clear();
		}
		
	}


	@Override
	public void notify(String stateStr) {
		if (TextUtils.isEmpty(stateStr)){
			return;
		}
		LogCatUtil.info(TAG, "notify state. info is "+stateStr);
		synchronized (this) {
			if (stateStr.equals("RUNNING")){
				currentState = STATE_RUNNING;
				if (scheduledFuture != null){
					scheduledFuture.cancel(false);
					scheduledFuture = null;
				}
				LogCatUtil.debug(TAG, "busy, stop mission.");
			}else if (stateStr.equals("IDLE")){
				currentState = STATE_IDLE;
				// In the background, idle does not restart the probe; the next foreground
				// notification does.
				if (foreground){
					LogCatUtil.debug(TAG, "idle, restart mission.");
					if (scheduledFuture != null){
						scheduledFuture.cancel(false);
						scheduledFuture = null;
					}
					startMission();
				}
			}
		}
	}


	@Override
	public void report(boolean isGeo, boolean isNotice, boolean isIdle, String logLine) {
		// For non-VIP users the schedule is cancelled, but the line passed in is still recorded
		// below.
		if (!TransportStrategy.isVip()){
			LogCatUtil.debug(TAG, "not vip, stop mission.");
			synchronized (this) {
				if (scheduledFuture != null){
					scheduledFuture.cancel(false);
					scheduledFuture = null;
				}	
			}
		}

		if (TextUtils.isEmpty(logLine)){
			return;
		}
		
		LogCatUtil.debug(TAG, isGeo+";"+isNotice+";"+isIdle+";"+logLine);
		
		synchronized (this) {
			// Lines are joined with "_", and the first line of a batch has no separator.
			if (logNum != 0){
				logStr += "_";
			}
			
			logStr += logLine;
			if (LOG_MAX_NUM <= logNum){
				writeLog();
			}else{
				logNum++;
			}
		}

	}
}
