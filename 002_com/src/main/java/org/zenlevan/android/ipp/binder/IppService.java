/*
 * Android Service that records which caller started or bound it. Binding returns an IppBinder that
 * receives JSON payloads through invoke2. A start intent with an action launches an IppRecordTask
 * thread. Both paths call recordFootprint, which builds a code from checkPushService and
 * checkPushProcess (each 0 or 1) and sends it to the monitor logger. Both also store the caller's
 * package name through IppRecord, but the binder path does so only when no push service is found.
 * The other lifecycle callbacks only log.
 */
package org.zenlevan.android.ipp.binder;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.MonitorLogger;

import java.util.List;

public class IppService extends Service{
    /**
     * Log tag shared across the package and read by IppBinder and IppRecordTask.
     */
    static final String TAG = "rome_ipp_"+IppService.class.getSimpleName();
    public IppService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LoggerFactory.getTraceLogger().debug(TAG, "onBind()");
        // The action is only logged. Every bind, with or without an action, gets a new IppBinder
        // tied to this service.
        String action = intent.getAction();
        if(action != null && action.length()>0){
            LoggerFactory.getTraceLogger().info(TAG, "onStart(). action=" + action);
        }
        LoggerFactory.getTraceLogger().debug(TAG, "get Binder");
        return new IppBinder(this);
    }

    /**
     * Returns 1 if a running service lives in the named push process and has the named short class
     * name, and 0 otherwise. It also returns 0 when the ActivityManager or the service list is
     * null, or when the query throws.
     */
    final int checkPushService(){
        int findService = 0;
		ActivityManager am = null;
		List<ActivityManager.RunningServiceInfo> serviceList = null;
		try{
			 am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                // The argument caps how many running-service entries are returned.
                serviceList = am.getRunningServices(32767);
                if(serviceList != null){
                    LoggerFactory.getTraceLogger().debug(TAG, "checkPushService serviceList size="+serviceList.size());
                    for (ActivityManager.RunningServiceInfo info : serviceList) {
                        // Both the process name and the short class name must match, compared
                        // case-insensitively, and the loop stops at the first match.
                        if((info != null) && "com.eg.android.AlipayGphone:push".equalsIgnoreCase(info.process)){
                            if("com.alipay.pushsdk.push.NotificationService".equalsIgnoreCase(info.service.getShortClassName())){
                                findService = 1;
                                LoggerFactory.getTraceLogger().debug(TAG, "service="+info.service.getShortClassName());
                                break;
                            }
                        }
                    }
                }else {
                    LoggerFactory.getTraceLogger().warn(TAG, "serviceList is null");
                    return findService;
                }
            } else {
                return findService;
            }
		}catch(Exception ex){
			LoggerFactory.getTraceLogger().error("checkPushService", ex);
			return findService;
		}finally{
		    am = null;
		    serviceList = null;
		}

		try {
            LoggerFactory.getTraceLogger().info(TAG, "findService="+findService);
        }catch(Exception ex){
            LoggerFactory.getTraceLogger().error("checkPushService", ex);
        }
		return findService;
    }
    
    /**
     * Returns 1 if any running app process has the named push process name, and 0 otherwise. A
     * null ActivityManager, a null process list or any exception also gives 0.
     */
    private int checkPushProcess(){
        int findProcess = 0;
		ActivityManager am = null;
		List<ActivityManager.RunningAppProcessInfo> processInfos = null;
		try{
			am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return findProcess;
            }

            processInfos = am.getRunningAppProcesses();
            if (processInfos == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "processInfos=null");
                return findProcess;
            }

			for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
				if ((processInfo != null) && "com.eg.android.AlipayGphone:push".equalsIgnoreCase(processInfo.processName)) {
					findProcess = 1;
					break;
				}
			}
		}catch(Exception ex){
			LoggerFactory.getTraceLogger().error("checkPushProcess", ex);
			return findProcess;
		}finally{
		    am = null;
		    processInfos = null;
		}
		
		try {
            LoggerFactory.getTraceLogger().info(TAG, "findProcess="+findProcess);
        }catch(Exception ex){
            LoggerFactory.getTraceLogger().error("checkPushProcess", ex);
        }
		return findProcess;
    }
    
    /**
     * Queries both checks through getRecordMsg, sends a "push" footprint carrying the code, source
     * tag and package name, then flushes the log context. It runs on whatever thread calls it: the
     * binder thread for IppBinder, or the ippRecord thread for IppRecordTask.
     */
    final void recordFootprint(final String fromTag, final String pkgName){
        LoggerFactory.getTraceLogger().debug(TAG, "getIppRecord will call MonitorLogger_footprint.");
        MonitorLogger monitorLogger = LoggerFactory.getMonitorLogger();
        String msg = getRecordMsg();
        LoggerFactory.getTraceLogger().debug(TAG, "getRecordMsg msg="+msg);
        monitorLogger.footprint("push", msg, fromTag, pkgName, null, null);
        LoggerFactory.getLogContext().flush(false);
    }
    
    /**
     * eg. {@code ipp_11}
     */
    private String getRecordMsg() {
        // Example: service found but process not found gives "ipp_10", and neither found gives
        // "ipp_00". The service is checked first, so the first digit is always the service result.
        StringBuilder key = new StringBuilder();
        key.append("ipp_");

        key.append(checkPushService());

        key.append(checkPushProcess());
        return key.toString();
    }

    @Override
    public void onCreate() {
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate()");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LoggerFactory.getTraceLogger().debug(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        LoggerFactory.getTraceLogger().debug(TAG, "onRebind()");
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        LoggerFactory.getTraceLogger().debug(TAG, "onDestroy()");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate this service after it is killed
        // unless start intents are still pending.
        int start_flag = START_NOT_STICKY;
        try {
            if(intent != null){
                String action = intent.getAction();
                if(action != null && action.length()>0){
                    // Extras are assumed present. An action intent without extras throws here, the
                    // catch below logs it, and no task starts.
                    Bundle extras = intent.getExtras();
                    String from = extras.getString("from");
                    String pkgName = extras.getString("packageName");
                    // Recording runs on a separate thread, so the ActivityManager queries and the
                    // log flush in recordFootprint do not block the thread that calls
                    // onStartCommand.
                    new Thread(new IppRecordTask(this, action, extras, from, pkgName)
                    , "ippRecord").start();
                }

                LoggerFactory.getTraceLogger().debug(TAG, "onStart(). start id=" + startId);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
        return start_flag;
    }
}
