/*
 * Implements the Huawei channel of the third-party push layer. It reports support only on Huawei
 * EMUI devices, names its switch key and manifest components, and drives an HMS HuaweiApiClient.
 * refreshChannel and resetRegistration post connect and disconnect tasks onto the shared
 * TPWorkQueue thread, and those tasks create the client and reset the retry fields. Once
 * connected, the worker requests a token through TokenResultCallback. An unexpected suspension
 * triggers rate-limited reconnects, which a manual disconnect suppresses.
 */
package com.alipay.pushsdk.thirdparty.hw;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.AbsTPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPWorkQueue;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.api.HuaweiApiClient.ConnectionCallbacks;
import com.huawei.hms.api.HuaweiApiClient.OnConnectionFailedListener;
import com.huawei.hms.support.api.push.HuaweiPush;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HuaWeiPushWorker extends AbsTPPushWorker implements ConnectionCallbacks,OnConnectionFailedListener{
	/**
	 * Start of the current two-minute reconnect window, in elapsedRealtime milliseconds, where 0
	 * means no window has begun. The connect and disconnect tasks reset it together with
	 * retryCount.
	 */
	long firstRetryTime = 0;
	int retryCount = 0;
	HuaweiApiClient client;
	/**
	 * Set by the disconnect task and cleared by the connect task; while it is true, a suspension
	 * does not reconnect.
	 */
	boolean manuallyDisconnected = false;
	
	private boolean isEmui;

	public HuaWeiPushWorker(){
		super(TPPushChannel.HUAWEI);

		String emuiVersion = getSystemProperty("ro.build.version.emui");
		// A null or empty property, or one not starting with EmotionUI, marks the device as not
		// EMUI.
		isEmui = !TextUtils.isEmpty(emuiVersion) && emuiVersion.startsWith("EmotionUI");
	}

	@Override
	protected final boolean isSupported() {
		// Both checks must pass: the manufacturer is compared case-insensitively, and the EMUI
		// flag comes from the constructor.
		if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && isEmui) {
			return true;
		}
		return false;
	}

	@Override
	protected final String getConfigKey() {
		return "push_switcher_ch_hw";
	}

	@Override
	protected final void onStatusChanged(final String token) {
		LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", "channel-hw register end, code: " + token);
	}

	@Override
	protected final List getComponentClassNames() {
        return Arrays.asList(new String[]{
                "com.alipay.pushsdk.thirdparty.hw.HuaWeiPushReceiver"
                , "com.huawei.hms.update.provider.UpdateProvider"
                , "com.huawei.hms.support.api.push.PushEventReceiver"
        });
    }
	
    public final void refreshChannel(Context context){
    	// A delay of 0 queues the task behind any work already posted to the queue thread instead
    	// of running it on the caller's thread.
    	TPWorkQueue.postDelayed(new HuaweiClientConnectTask(this, context), 0);
	}
	
    public final void resetRegistration(Context context) {
    	TPWorkQueue.postDelayed(new HuaweiClientDisconnectTask(this), 0);
	}

	@Override
	public void onConnected(){
        LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", "channel-hw has connected successfully");
        if(client == null){
            LoggerFactory.getTraceLogger().error("HuaWeiPushWorker", "channel-hw has connected successfully but client is null."); 
        }else{
	    	// The token request is asynchronous, and TokenResultCallback receives its outcome.
	    	HuaweiPush.HuaweiPushApi.getToken(client).setResultCallback(new TokenResultCallback(this)); 
        }
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
        int errCode = result.getErrorCode();
        boolean canResolve = HuaweiApiAvailability.getInstance().isUserResolvableError(errCode);
        LoggerFactory.getTraceLogger().error("HuaWeiPushWorker", String.format(Locale.US, "channel-hw connect failed, errCode: %s, canUserResolve: %s.", errCode, canResolve));
	}

	@Override
	public void onConnectionSuspended(int cause) {
        try {
            LoggerFactory.getTraceLogger().warn("HuaWeiPushWorker", "channel-hw connect has suspended.");
            // No reconnect is attempted when the client was never built or the last task to run
            // was the disconnect task.
            if(client == null || manuallyDisconnected){
                LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", "channel-hw cancel reconnect.");
                return;
            }
            final long now = SystemClock.elapsedRealtime();
            if (firstRetryTime == 0) {
                firstRetryTime = now;
            }
            // With suspensions at 0, 20, 40, 60 and 80 seconds, each reconnects and retryCount
            // reaches 5. A sixth at 100 s is dropped, but one at 130 s falls outside the window,
            // restarts it there and counts as retry 1.
            long interval = now - firstRetryTime;
            // at most 5 reconnects within a two-minute window
            if (interval < 2 * 60000) {
                if (retryCount < 5) {
                    LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", "channel-hw try to reconnect, interval: " + interval + ", retryCount: " + retryCount);
                    retryCount++;
                    client.connect();
                } else {
                    LoggerFactory.getTraceLogger().warn("HuaWeiPushWorker", String.format(Locale.US, "channel-hw cancel reconnect, interval: %s, retryCount: %s", interval, retryCount));
                }
            } else {
                LoggerFactory.getTraceLogger().info("HuaWeiPushWorker", String.format(Locale.US, "channel-hw try to reconnect, interval: %s, retryCount: %s", interval, retryCount));
                firstRetryTime = now;
                retryCount = 1;
                client.connect();
            }
        }catch(Exception confException){
            LoggerFactory.getTraceLogger().error("HuaWeiPushWorker", "channel-hw is unable to connect hms service!",confException);
        }
	}
}
