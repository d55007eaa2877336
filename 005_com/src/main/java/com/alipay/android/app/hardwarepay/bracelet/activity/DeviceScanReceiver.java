/*
 * Turns slash-separated "result" records from a broadcast into entries in the activity's device
 * lists. The first field picks the case: "scan" adds an unseen device to scannedDevices,
 * "connected" adds an unseen device to connectedDevices, and other values are only logged. Field 2
 * is the address used to detect duplicates, field 3 is the name, and for scans field 4 is the
 * detail. For example, "scan/x/addr1/Band/info" yields address "addr1", name "Band" and detail
 * "info". List changes run on the UI thread and are followed by notifyDataSetChanged on the shared
 * adapter. The AspectJ join point built on entry supplies the receiver and intent that are traced
 * at the end.
 */
package com.alipay.android.app.hardwarepay.bracelet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.app.util.LogUtils;
import com.alipay.mobile.aspect.Monitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceScanReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		JoinPoint localJoinPoint = Factory.makeJP(onReceiveStaticPart, this,
				this, paramContext, paramIntent);
		Monitor.aspectOf();
		TraceLogger localTraceLogger = LoggerFactory.getTraceLogger();
		Object[] arrayOfObject1 = localJoinPoint.getArgs();
		Object localObject1 = localJoinPoint.getThis();
		Object localObject2 = arrayOfObject1[1];
		
		String result = paramIntent.getStringExtra("result");
		LogUtils.d();
		// Each early exit breaks out of this labeled block rather than returning, so the trace
		// logging at the end still runs.
		handle:
		if (!TextUtils.isEmpty(result)) {
			String[] arr = result.split("/");
			
			if (TextUtils.equals("scan", arr[0])) {
				// Scan records are dropped while any of these lists or the adapter is missing,
				// since all of them are used below.
				if (this.owner.activity.scannedDevices == null
						|| this.owner.activity.deviceAdapter == null
						|| this.owner.activity.boundDevices == null) {
					break handle;
				}
				// skip devices that are already listed
				for (HardwareHandleActivity.DeviceInfo2 deviceInfo2 : this.owner.activity.boundDevices) {
					if (TextUtils.equals(
							deviceInfo2.getAddress(), arr[2]))
						break handle;
				}
				// connectedDevices can still be null here, because it is only created by the first
				// "connected" record.
				if (this.owner.activity.connectedDevices != null)
				for (HardwareHandleActivity.DeviceInfo2 deviceInfo2 : this.owner.activity.connectedDevices) {
					if (TextUtils.equals(
							deviceInfo2.getAddress(), arr[2]))

						break handle;
				}
				// The entry is built here, but adding it and refreshing the adapter are posted
				// with runOnUiThread, so the adapter's list only changes on the UI thread.
				final HardwareHandleActivity.DeviceInfo2 deviceInfo = this.owner.activity.new DeviceInfo2();
				deviceInfo.setAddress(arr[2]);
				deviceInfo.setName(arr[3]);
				deviceInfo.setDetail(arr[4]);
				this.owner.activity.runOnUiThread(new Runnable() {
					public void run() {
						HardwareHandleActivity activity = DeviceScanReceiver.this.owner.activity;
						activity.scannedDevices.add(deviceInfo);
						DeviceScanReceiver.this.owner.activity.deviceAdapter
								.notifyDataSetChanged();
					}
				});

			} else if (TextUtils.equals("connected", arr[0])) {
				
				// The first "connected" record creates the list, so the duplicate check below
				// always has a list to walk.
				if(		DeviceScanReceiver.this.owner.activity.connectedDevices==null){
				DeviceScanReceiver.this.owner.activity.connectedDevices = new ArrayList<HardwareHandleActivity.DeviceInfo2>();
				LogUtils.d();
				}
				for(HardwareHandleActivity.DeviceInfo2 deviceinfo:DeviceScanReceiver.this.owner.activity.connectedDevices){
					if(TextUtils.equals(deviceinfo.getAddress(), arr[2])){
						new StringBuilder("bracelet deivce alread added.")
								.append(deviceinfo.getAddress());
						LogUtils.d();
						break handle;
					}
				}				
				// Connected entries get an empty detail and field 4 is not read, so these records
				// need only four fields.
				final HardwareHandleActivity.DeviceInfo2  mDeviceInfo2= this.owner.activity.new DeviceInfo2();
				mDeviceInfo2.setDetail("");
                mDeviceInfo2.setName(arr[3]);
                mDeviceInfo2.setAddress(arr[2]);
                LogUtils.d();
				this.owner.activity.runOnUiThread(new Runnable() {
					public void run() {
						HardwareHandleActivity activity = DeviceScanReceiver.this.owner.activity;
						activity.connectedDevices.add(mDeviceInfo2);
						DeviceScanReceiver.this.owner.activity.deviceAdapter
								.notifyDataSetChanged();
					}
				});
			}
		}
		// localObject2 is the Intent argument taken from the join point; the log line carries the
		// receiver class and the intent action.
		if ((localObject2 instanceof Intent)) {
			localTraceLogger.info("Monitor",
					"onReceive:" + localObject1.getClass().getName()
							+ "," + ((Intent) localObject2).getAction());
		}
	}

	DeviceScanReceiver(DeviceScanStarter owner) {
		this.owner = owner;
	}

	final DeviceScanStarter owner;

	/**
	 * Static description of onReceive, combined with the live arguments in each call to build the
	 * join point.
	 */
	private static final JoinPoint.StaticPart onReceiveStaticPart;

	static {
		Factory localFactory = new Factory(
				"<Unknown>", DeviceScanReceiver.class);
		onReceiveStaticPart = localFactory.makeSJP("method-execution", localFactory
				.makeMethodSig(
						"1",
						"onReceive",
						"com.alipay.android.app.hardwarepay.bracelet.activity.HardwareHandleActivity$9$1",
						"android.content.Context:android.content.Intent",
						"arg0:arg1", "", "void"), 612);
	}
}
