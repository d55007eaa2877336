/*
 * Handles HMS push callbacks. On an event it parses the pushMsg extra as a JSON array and, when
 * the user opened the notification, reports the click with the k value of the first element. On a
 * non-empty token it gives the token to the Huawei worker, which syncs it and then starts
 * asynchronous registration. Push state changes are only logged.
 */
package com.alipay.pushsdk.thirdparty.hw;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.AliPushInterface;
import com.alipay.pushsdk.thirdparty.ITPPushWorker;
import com.alipay.pushsdk.thirdparty.TPPushChannel;
import com.alipay.pushsdk.thirdparty.TPPushWorkerFactory;
import com.huawei.hms.support.api.push.PushReceiver;

import org.json.JSONArray;

public class HuaWeiPushReceiver extends PushReceiver{
	public static final String TAG = "HuaWeiPushReceiver";
	
	public HuaWeiPushReceiver(){
		
	}
	
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
    	// Any Throwable is caught and logged, so the method never throws back into the push
    	// library. This covers a null extras, malformed pushMsg JSON, or an empty array where
    	// element 0 is missing.
    	try {
    		String pushMsgKey = extras.getString("pushMsg", "");
 		    final String pushNotifyId = extras.getString("pushNotifyId","");
 		 
 		   LoggerFactory.getTraceLogger().info(TAG, "channel-hw, eventType: " + event + ", pushMsgKey: " +  pushMsgKey + ", pushNotifyId: " + pushNotifyId); 
 		   
           if (!TextUtils.isEmpty(pushMsgKey) && context != null) {
               final JSONArray actionParams = new JSONArray(pushMsgKey);
               String k = actionParams.getJSONObject(0).optString("k");
               // An empty k is only logged and processing continues, so a click is still reported
               // with the empty value.
               if(TextUtils.isEmpty(k)){
            	   LoggerFactory.getTraceLogger().error(TAG, "channel-hw, can't get param k from pushMsgKey, pushMsgKey: " + pushMsgKey);
               }
               // Only NOTIFICATION_OPENED leads to a report; other event types are parsed and then
               // ignored.
               if (event == Event.NOTIFICATION_OPENED) {
               	   AliPushInterface.activeReport(context.getApplicationContext(), k, null);
                   
                   LoggerFactory.getTraceLogger().info(TAG, "report click, k: " + k);
               } 
           } else {
        	   LoggerFactory.getTraceLogger().info(TAG, "channel-hw, found pushMsgKey is empty or context is null.");
           }
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error(TAG, "channel-hw", e);
		}
	}

    @Override
    public void onPushState(Context context, boolean pushState) {
    	LoggerFactory.getTraceLogger().info(TAG, "channel-hw pushState: "+pushState);
    }
	
    @Override
    public void onToken(Context context, String token, Bundle extras) {
	    // TextUtils.isEmpty treats null and "" alike, and such tokens are logged but not
	    // forwarded.
	    if(TextUtils.isEmpty(token)){
	    	LoggerFactory.getTraceLogger().error(TAG, "channel-hw receive empty token!");
	    }else{
	    	LoggerFactory.getTraceLogger().info(TAG, "channel-hw, token: " + token);
			try { 
				ITPPushWorker w = TPPushWorkerFactory.getWorker(TPPushChannel.HUAWEI);
				// syncToken is called before registerAsync, which is given the label
				// TRIGER_RECEIVER_ONTOKEN as its trigger.
				w.syncToken(context, token);
				w.registerAsync(context, "TRIGER_RECEIVER_ONTOKEN");
				
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error(TAG, "channel-hw", e);
			}
	    }
    }
}
