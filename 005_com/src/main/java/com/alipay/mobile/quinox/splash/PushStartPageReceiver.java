/*
 * Answers the push-transfer broadcast by sending a notify broadcast, limited to this app's own
 * package, from a runnable posted to a Handler. In onReceive the push_ext extra is only logged.
 * processCMD reads that kind of value as a JSON array.
 */
package com.alipay.mobile.quinox.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.cdp.core.model.sync.domain.CdpSyncOrder;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;
import java.util.Random;

public class PushStartPageReceiver extends BroadcastReceiver
{

	Context mContext;

	public void onReceive(Context context, Intent intent)
	{
		// A null intent or any other action returns before anything is stored or sent.
		if (intent == null || !intent.getAction().equals("com.alipay.mobile.push.CMD_TRANSFERD")) return;
		mContext = context;
		LogCatLog.d("PushStartPageReceiver", "PushStartPageReceiver com.alipay.mobile.push.CMD_TRANSFERD");
		final String ext = intent.getStringExtra("push_ext");
		LogCatLog.d("PushStartPageReceiver", "PushStartPageReceiver com.alipay.mobile.push.CMD_TRANSFERD  ext=" + ext);
		final Random random = new Random();
		// The Handler binds to the looper of the thread running onReceive, so the zero-delay post
		// runs only after onReceive has returned.
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {

			public void run()
			{
				Intent intent = new Intent("com.alipay.mobile.command.NOTIFY");
				String body = "NOTIFY_RECEIVER=com.eg.android.AlipayGphone&TYPE=datatunnel";
				intent.putExtra("BODY", body);
				String key = "100101_1_20150318";
				intent.putExtra("NOTIFICATION_UNIQUE_FLAG", key);

				// setPackage restricts delivery to receivers inside this app's package.
				intent.setPackage(mContext.getPackageName());
				mContext.sendBroadcast(intent);
				LogCatLog.d("PushStartPageReceiver", "PushStartPageReceiver com.alipay.mobile.push.CMD_TRANSFERD  sendBroadcast!!");
			}
		};
		handler.postDelayed(runnable, 0);
	}

	private void processCMD(String st, String ext)
	{
		JSONArray array = JSONArray.parseArray(ext);

		for (int i = 0; i < array.size(); i++)
		{
			// Each element's "pl" value is cast to CdpSyncOrder to reach its space object list.
			List list = ((CdpSyncOrder) array.getJSONObject(i).get("pl")).spaceInfo.spaceObjectList;
		}

	}
}
