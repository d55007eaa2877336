/*
 * Handles the pay-result broadcast for HardwareHandleActivity. It first dismisses the activity's
 * progress dialog, then parses the "result" extra as JSON and branches on its integer "result"
 * code, which it also stores in activity.resultCode. Code 100 republishes the returned data as an
 * MspMessage through MsgSubject, unregisters this receiver from LocalBroadcastManager and finishes
 * the activity. Codes 101 and 113 show an upload-failure toast, 102 does nothing, and any other
 * code shows a failure toast and finishes. The shape of the message depends on
 * activity.protocolVersion.
 */
package com.alipay.android.app.hardwarepay.bracelet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.app.base.message.MsgSubject;
import com.alipay.android.app.base.message.MspMessage;
import com.alipay.android.app.json.JSONException;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.mobile.aspect.Monitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayResultReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context paramContext, final Intent paramIntent) {
		JoinPoint localJoinPoint = Factory.makeJP(onReceiveStaticPart, this,
				this, paramContext, paramIntent);
		Monitor.aspectOf();
		TraceLogger localTraceLogger = LoggerFactory.getTraceLogger();
		Object[] arrayOfObject1 = localJoinPoint.getArgs();
		Object localObject1 = localJoinPoint.getThis();
		Object localObject2 = arrayOfObject1[1];

		String result = paramIntent.getStringExtra("result");

		// The dismissal is posted to the UI thread before parsing, so it happens whether or not
		// the result is usable.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (activity.dialog != null && activity.dialog.isShowing()) {
					activity.dialog.dismiss();
				}
			}
		});
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject jsonObject = new JSONObject(result);

				int errorCode = jsonObject.optInt("result");
				// The code is stored on the activity so the toasts posted below can read it, and
				// possibly rewrite it, when they run.
				activity.resultCode=errorCode;

				LogUtils.d();
				switch (errorCode) {
				case 100:
                    // For the "new" protocol, the data goes under dataKey and extraJson is wrapped
                    // as the "name" value of a separate object; the message is sent with what
                    // 2003.
                    if(TextUtils.equals(activity.protocolVersion, "new")){
                       String data= jsonObject.optString("data");
                       JSONObject dataObject = new JSONObject();
                       dataObject.put(dataKey, data);
                        
                       JSONObject extraObject = new JSONObject();
                       extraObject.put("name", extraJson);
                        
                        MspMessage msg = new MspMessage();
                        msg.bizId = activity.bizId;
                        msg.params = new String[] { dataObject.toString(), extraObject.toString()};
                        msg.type = 11;
                        msg.what = 2003;
                        MsgSubject.getInstance().publish(msg);
                    }else{
                        // For any other protocol, extraJson is parsed as JSON and its "params"
                        // object, if present, is copied next to the data; extraJson itself is sent
                        // unchanged as the second parameter with what 1003. Malformed extraJson
                        // throws JSONException, which skips the publish, the unregister and the
                        // finish.
                        String data= jsonObject.optString("data");
                        JSONObject dataObject = new JSONObject();
                        dataObject.put(dataKey, data);
                                                
                        JSONObject orginObject = new JSONObject(extraJson);
                        if(orginObject.has("params")){
                            dataObject.put("params", orginObject.getJSONObject("params"));
                        }
                        
                        MspMessage msg = new MspMessage();
                        msg.bizId = activity.bizId;
                        msg.params = new String[] { dataObject.toString(), extraJson};
                        msg.type = 11;
                        msg.what = 1003;
                        MsgSubject.getInstance().publish(msg);
                     }                     
					// Unregistering before finishing means no later result broadcast reaches this
					// instance.
					LocalBroadcastManager.getInstance(activity)
							.unregisterReceiver(PayResultReceiver.this);
					activity.finish();
					break;
				case 101:
				case 113:
					activity.runOnUiThread(new Runnable() {
						public void run() {
							
							// The runnable reads activity.resultCode when it runs. With protocol
							// "old", a 113 is rewritten to 200, so the toast ends in "(200)"
							// rather than "(113)", and 200 stays stored on the activity.
							if(TextUtils.equals(activity.protocolVersion, "old") && 113==activity.resultCode){
								activity.resultCode=200;
							}
								
							Toast.makeText(
									activity,
									activity.getString(ResUtils.getStringId("mini_Sdk_Data_Upload_Failure"))
											+ "("
											+ activity.resultCode
											+ ")",
									Toast.LENGTH_SHORT).show();
						}
					});
					break;
				// 102 leaves the activity open with the dialog already dismissed and shows no
				// message.
				case 102:
					break;
				default:
					// 支付失败处理
					activity.runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(activity,
									activity.getString(ResUtils.getStringId("alipaywallet_hp_hd_pay_failure"))+ "("
									+ activity.resultCode+ ")",
									Toast.LENGTH_SHORT).show();
							// Finishing inside the same runnable makes sure the toast is created
							// before the activity closes.
							activity.finish();
						}
					});
					break;
				}

			} catch (JSONException e) {

			}
		}

		if ((localObject2 instanceof Intent)) {
			localTraceLogger.info("Monitor",
					"onReceive:" + localObject1.getClass().getName()
							+ "," + ((Intent) localObject2).getAction());
		}
	}

	/**
	 * Key under which the returned "data" string is placed in the published object.
	 */
	final String dataKey;
	/**
	 * JSON text from the creator: the old protocol parses it and copies its "params", while the
	 * new protocol embeds it as a string value.
	 */
	final String extraJson;

	PayResultReceiver(HardwareHandleActivity activity,
			final String dataKey, final String extraJson) {
		this.activity = activity;
		this.dataKey = dataKey;
		this.extraJson = extraJson;
	}
	
	final HardwareHandleActivity activity;

	private static final JoinPoint.StaticPart onReceiveStaticPart;

	static {
		Factory localFactory = new Factory(
				"<Unknown>", PayResultReceiver.class);
		onReceiveStaticPart = localFactory.makeSJP("method-execution", localFactory
				.makeMethodSig(
						"1",
						"onReceive",
						"com.alipay.android.app.hardwarepay.bracelet.activity.HardwareHandleActivity$6",
						"android.content.Context:android.content.Intent",
						"arg0:arg1", "", "void"), 294);
	}
}
