/*
 * Receives package broadcasts for one ApkApp. When the broadcast names that app's package, it
 * completes the install, removes stale versions and persists the app entity. onReceive does not
 * handle the intent itself. It packs the receiver, context, intent and a join point built from a
 * static method signature into a closure array and hands it to AliAspectCenter. handlePackageAdded
 * holds the actual handling logic and takes the receiver as an explicit argument.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PackageAddedReceiver extends BroadcastReceiver {
	private static final JoinPoint.StaticPart onReceiveStaticPart;
	final ApkApp app;

	static {
		// The static part is built once per class and reused for every onReceive join point.
		Factory factory = new Factory("ApkApp.java", PackageAddedReceiver.class);
		onReceiveStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive",
						"com.alipay.mobile.framework.service.ext.openplatform.apps.ApkApp$1",
						"android.content.Context:android.content.Intent", "context:intent", "", "void"), 107);
	}

	PackageAddedReceiver(ApkApp app) {
		super();
		this.app = app;
	}

	/**
	 * Only ACTION_PACKAGE_ADDED and ACTION_PACKAGE_REPLACED are acted on, matched
	 * case-insensitively. Any other action is ignored.
	 */
	static final void handlePackageAdded(PackageAddedReceiver r, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(action)
				|| Intent.ACTION_PACKAGE_REPLACED.equalsIgnoreCase(action)) {
			String data = intent.getDataString();
			// The data string must equal "package:" plus the app's package name, ignoring case.
			// For example, "package:com.example.demo" matches an app whose package name is
			// "com.example.demo".
			if (data != null && data.equalsIgnoreCase("package:" + r.app.getPackageName())) {
				r.app.onInstallComplete(true, true);
				r.app.deleteStaleVersions();
				// The save comes last, so the stored appInfo reflects the state after
				// onInstallComplete and deleteStaleVersions have both run.
				AppDao.getDao().saveOrUpdateAppEntity(r.app.appInfo);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Dispatch through the aspect center with the join point of this call
		JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
		AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
		Object[] closureArgs = new Object[4];
		closureArgs[0] = this;
		closureArgs[1] = context;
		closureArgs[2] = intent;
		closureArgs[3] = joinPoint;
		// The closure array order (receiver, context, intent, join point) is what
		// ApkApp$1$AjcClosure1 is given, so the indices above must stay in this order.
		aspectCenter.doAspect(new ApkApp$1$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
	}

}
