/*
 * Implements the throttle service. When the app is in the foreground, throttling isn't prevented
 * and no window is open, an RPC control payload with a positive wait time opens a timed throttle
 * window and queues the launch of the throttle screen. preventThrottle and processRpcControl use
 * the prevented flag under the instance lock, and processRpcControl writes the window bounds that
 * isThrottle compares against the clock. Creating the service passes a five-second value and the
 * "active" scene to the RPC service.
 */
package com.alipay.mobile.base.scene.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSceneServiceImpl extends UserSceneService {
	/**
	 * The tag comes from the abstract service class, so log lines show its simple name rather than
	 * this class's.
	 */
	private static final String logTag = UserSceneService.class.getSimpleName();
	
	/**
	 * Set by preventThrottle; while true, processRpcControl returns before reading the payload.
	 */
	private boolean throttlePrevented = false;
	/**
	 * Wall-clock millisecond bounds of the current window; both start at 0, so isThrottle is false
	 * until a payload opens a window.
	 */
	private long throttleStartMillis, throttleEndMillis;
	
	/**
	 * Returns false only when the top task's top activity belongs to this app's package. An empty
	 * task list or any exception other than a security exception leaves the default of true, so
	 * the caller skips throttling.
	 */
	private boolean isBackgroundRunning() {
		boolean runBackground = true;
		try {
			Context context = getMicroApplicationContext().getApplicationContext();
			try {
				ActivityManager activityManager = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(1);
				if(!appProcesses.isEmpty()) {
					ActivityManager.RunningTaskInfo topApp = appProcesses.get(0);
					if (topApp.topActivity.getPackageName().equals(context.getPackageName())) {
						return false;
					}
				}
			}catch (SecurityException e) {
				// Rethrown so the outer handler logs the missing GET_TASKS permission and wraps it
				// in the framework's exception type.
				throw e;
			}catch (Exception e) {
				LoggerFactory.getTraceLogger().error(logTag , e);
			}
		} catch (SecurityException e) {
			LoggerFactory.getTraceLogger().error(logTag , "GET_TASKS PERMISSION_DENIED");
			throw new com.alipay.mobile.framework.permission.SecurityException(e);
		}
		return runBackground;
	}

	@Override
	public boolean isThrottle() {
		long currentTimeMillis = System.currentTimeMillis();
		// Both bounds are exclusive: with a start of 1000 and an end of 31000, the times 1000 and
		// 31000 both count as outside the window.
		if(currentTimeMillis>throttleStartMillis&&currentTimeMillis<throttleEndMillis)
			return true;
		return false;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Marks the RPC scene active as soon as the service is created.
		setupRpcActiveScene();
	}

	@Override
	protected void onDestroy(Bundle bundle) {
	}
	
	@Override
	public void preventThrottle(boolean preventThrottle) {
		synchronized (this) {
			this .throttlePrevented = preventThrottle;
		}
	}
	
	@Override
	public void processRpcControl(String v) {
		synchronized (this) {
			boolean backgroundRunning = false;
			try {
				backgroundRunning = isBackgroundRunning();
			} catch (com.alipay.mobile.framework.permission.SecurityException e) {
				LoggerFactory.getTraceLogger().error(logTag, "GET_TASKS PERMISSION_DENIED");
				// A denied permission counts as foreground, so throttling still goes ahead.
				backgroundRunning = false;
			}
			
			if (backgroundRunning) {
				LoggerFactory.getTraceLogger().warn(logTag, "isBackgroundRunning is true");
				return;
			}
			
			if (throttlePrevented) {
				LoggerFactory.getTraceLogger().warn(logTag, "isThrottlePrevent is true");
				return;
			}
			
			// A window that is already open is neither restarted nor extended.
			if(isThrottle()){
				LoggerFactory.getTraceLogger().warn(logTag, "isThrottleScene is true");
				return;
			}
			Intent intent = new Intent();
			JSONObject param = null;
			int waitTime = 0;
			try {
				 param = new JSONObject(v);
				 try{
					 // A missing or non-numeric waittime becomes 0, and the else branch below then
					 // returns without throttling.
					 waitTime = Integer.parseInt(param.getString("waittime"));
				 }catch(Exception e) {
					 waitTime = 0;
				 }
				 if(waitTime>0){
					 // Capped at 60 seconds, so a waittime of 90 opens a 60-second window and the
					 // screen counts down from 60.
					 if(waitTime>60) {
						 waitTime = 60;
					 }
					 intent.putExtra("waittime", waitTime);
					 // Each display extra is optional; a missing key is simply left out of the
					 // intent.
					 try{ intent.putExtra("title", param.getString("title")); } catch(JSONException ex){}
					 try{ intent.putExtra("color", param.getString("color")); } catch(JSONException ex){}
					 try{ intent.putExtra("background", param.getString("background")); } catch(JSONException ex){}
					 try{ intent.putExtra("icon", param.getString("icon")); } catch(JSONException ex){}
				 }else{
					 return;
				 }
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(logTag, e);
				return;
			}
			// The window is recorded inside the lock before the launch is queued, so a later
			// payload is turned away by isThrottle.
			throttleStartMillis = System.currentTimeMillis();
			long waitMillis = TimeUnit.SECONDS.toMillis(waitTime);
			throttleEndMillis = throttleStartMillis + waitMillis;
			
			// The launch is queued on the main thread's looper instead of running inside this
			// lock.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new ThrottleFlowLauncher(this, intent));
		}
	}
	
	@Override
	public void setupRpcActiveScene() {
		RpcService rpcService = (RpcService) getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
		// Without an RpcService, the scene is left unset and no error is raised.
		if(rpcService!=null)
			rpcService.setScene(TimeUnit.SECONDS.toMillis(5), "active");
	}
}
