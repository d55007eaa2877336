/*
 * Watches two broadcasts for HardwareHandleActivity: the Bluetooth adapter changing state, and a
 * package being added. When Bluetooth reaches STATE_ON, it closes the activity's bluetooth dialog,
 * shows a toast, starts scanning and unregisters activity.stateReceiver. When one of two
 * authenticator packages is installed, it wakes a thread waiting on activity.installLock and
 * unregisters the same receiver. Calls that complete end by tracing the receiver class and action
 * through the monitor logger.
 */
package com.alipay.android.app.hardwarepay.bracelet.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.mobile.aspect.Monitor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceStateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context paramContext, Intent paramIntent) {
		JoinPoint localJoinPoint = Factory.makeJP(onReceiveStaticPart, this,
				this, paramContext, paramIntent);
		Monitor.aspectOf();
		TraceLogger localTraceLogger = LoggerFactory.getTraceLogger();
		Object[] arrayOfObject1 = localJoinPoint.getArgs();
		Object localObject1 = localJoinPoint.getThis();
		Object localObject2 = arrayOfObject1[1];

		new StringBuilder().append(HardwareHandleActivity.class.getSimpleName())
				.append(" action:").append(paramIntent.getAction());
		LogUtils.d();
		if (paramIntent.getAction()
				.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
			// -1 is the fallback when the state extra is missing; it matches no case, and neither
			// do states other than STATE_ON, so nothing happens for them.
			int i = paramIntent.getIntExtra(
					BluetoothAdapter.EXTRA_STATE, -1);
			new StringBuilder().append(HardwareHandleActivity.class.getSimpleName())
					.append(" bluetooth state:").append(i).append("[open is 12]");
			LogUtils.d();
			switch (i) {
			case BluetoothAdapter.STATE_ON:// 蓝牙打开完成，准备扫描设备
				// The dialog may never have been shown, so it is dismissed only if it exists.
				if (activity.bluetoothDialog != null) {
					activity.bluetoothDialog.dismiss();
				}
				Toast.makeText(
						activity,
						activity.getString(ResUtils.getStringId("mini_bluetooth_open_ok")),
						Toast.LENGTH_SHORT).show();
				new StringBuilder().append(HardwareHandleActivity.class.getSimpleName())
						.append(" 蓝牙开启完成.准备扫描蓝牙设备 ");
				LogUtils.d();
				activity.startScan();
				// Both branches unregister the receiver held in activity.stateReceiver, so
				// whichever of the two events handles first ends listening through that receiver.
				paramContext.unregisterReceiver(activity.stateReceiver);
				break;
			}
		}
		if (paramIntent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			// getDataString gives a URI of the form "package:name"; the scheme prefix is stripped
			// so the bare package name can be compared.
			String packageName = paramIntent.getDataString();
			if (!TextUtils.isEmpty(packageName)
					&& packageName.indexOf("package:") != -1) {
				packageName = packageName.replace("package:", "");
			}
			LogUtils.d();
			// Only these two package names release the waiting thread; any other install is logged
			// and ignored.
			if (TextUtils.equals(
					"com.alipay.security.mobile.authenticator",
					packageName)
					|| TextUtils
							.equals("com.alipay.security.mobile.authentication.qcom",
									packageName)) {

				// notify must be called while holding installLock's monitor, and it wakes one
				// thread blocked in wait on that lock.
				synchronized (activity.installLock) {
					activity.installLock.notify();
				}

				paramContext.unregisterReceiver(activity.stateReceiver);
			}

		}
		if ((localObject2 instanceof Intent)) {
			localTraceLogger.info("Monitor",
					"onReceive:" + localObject1.getClass().getName()
							+ "," + ((Intent) localObject2).getAction());
		}
	}

	DeviceStateReceiver(HardwareHandleActivity activity) {
		this.activity = activity;
	}

	final HardwareHandleActivity activity;

	private static final JoinPoint.StaticPart onReceiveStaticPart;

	static {
		Factory localFactory = new Factory(
				"<Unknown>", DeviceStateReceiver.class);
		onReceiveStaticPart = localFactory.makeSJP("method-execution", localFactory
				.makeMethodSig(
						"1",
						"onReceive",
						"com.alipay.android.app.hardwarepay.bracelet.activity.HardwareHandleActivity$7",
						"android.content.Context:android.content.Intent",
						"arg0:arg1", "", "void"), 554);
	}
}
