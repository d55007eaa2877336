/*
 * Routes a tag by the NfcType that getNfcType returns. With no type, it opens app 20000088 through
 * SchemeService. For filter id "TRANS_CARD", it opens the same app either through SchemeService,
 * when the foreground checks pass, or through an ACTION_VIEW intent that carries the tag bundle.
 * Any other type starts NFCMainActivity with the tag and card info.
 */
package com.alipay.mobile.nfc.processor.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.nfc.app.NfcApp;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessor;
import com.alipay.mobile.nfc.info.NfcConstant;
import com.alipay.mobile.nfc.info.NfcType;
import com.alipay.mobile.nfc.ui.NFCMainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PbocProcessor extends NFCBizProcessor {
	private static String TAG = "NFC/PbocProcessor";
	private final NfcApp mNfcApp;

	public PbocProcessor(NfcApp app) {
		this.mNfcApp = app;
	}

	private void onNewPbocCard(Bundle tag) {
		// Below API 10 nothing is started; a warning is logged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			MicroApplicationContext subApplicationContext = AlipayApplication.getInstance()
					.getMicroApplicationContext();
			Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), NFCMainActivity.class);
			// Copies the tag and card info out of the bundle; a missing key yields a null extra.
			intent.putExtra(NfcAdapter.EXTRA_TAG, (Parcelable) tag.getParcelable(NfcAdapter.EXTRA_TAG));
			intent.putExtra(NfcConstant.EXTRA_CARDINFO, tag.getSerializable(NfcConstant.EXTRA_CARDINFO));
			subApplicationContext.startActivity(mNfcApp, intent);

		} else {
			LoggerFactory.getTraceLogger().warn(TAG, "系统版本过低：" + Build.VERSION.SDK_INT);
		}

	}

	public void onNewTag(Bundle tag) {
		boolean isOpenMiniTCOK = false;
		NfcType nfcType = getNfcType();
		if (nfcType != null) {
			if (TextUtils.equals("TRANS_CARD", nfcType.getFilterId())) {
				AlipayApplication application = AlipayApplication.getInstance();
				if (application != null) {
					MicroApplicationContext subCon = application.getMicroApplicationContext();
					if (subCon != null) {
						// The referenced activity may already be collected, so v is null-checked
						// before each use below.
						WeakReference<Activity> topV = subCon.getTopActivity();
						Activity v = topV.get();
						boolean isF = false;
						boolean isD = false;
						MicroApplication lastApp = subCon.findTopRunningApp();
						// && binds tighter than ||, so this reads (app 20000001 found, at least
						// one active activity, and top activity is AlipayLogin) or (top activity
						// present and at least two active activities). For example, one active
						// activity of another class gives false.
						if (null != subCon.findAppById("20000001") && subCon.getActiveActivityCount() > 0 && v != null  
								&& v.getClass().getName().equals("com.eg.android.AlipayGphone.AlipayLogin") || v != null && subCon.getActiveActivityCount() >= 2) {
							// isDestroyed exists only from API 17, so below that isD stays false.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
								isD = v.isDestroyed();
							}
							isF = v.isFinishing();
							if (!isF && !isD && lastApp != null) {
								List<String> specialApps = new ArrayList<String>();
								specialApps.add("20000125");
								specialApps.add("20000006");
								specialApps.add("20000008");
								specialApps.add("20000009");
								// Runs whenever the activity is alive and a top app exists, even
								// when the app is in the list below.
								subCon.setStartActivityContext(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getApplicationContext());
								// If the top running app is one of these four ids, isOpenMiniTCOK
								// stays false and the intent path is used.
								if (!specialApps.contains(lastApp.getAppId())) {
									isOpenMiniTCOK = true;
								}
							}
						}

					}
				}
				// Any failed check above leaves the flag false and falls through to the explicit
				// intent.
				if (isOpenMiniTCOK) {
					SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
							.findServiceByInterface(SchemeService.class.getName());
					schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000088"));
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// Limits intent resolution to this application's own package.
					intent.setPackage(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getApplicationContext().getPackageName());
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000088");
					intent.setData(uri);
					// Copies every entry of the tag bundle into the intent for the receiving
					// screen.
					intent.putExtras(tag);
					// Android requires NEW_TASK when an activity is started from an application
					// context rather than an activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();;
					microContext.getApplicationContext().getApplicationContext().startActivity(intent);
				}
			} else {
				onNewPbocCard(tag);
			}
		} else {
			// Without a type, the app is opened through SchemeService and no tag data is passed
			// on.
			SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.findServiceByInterface(SchemeService.class.getName());
			schemeService.process(Uri.parse("alipays://platformapi/startapp?appId=20000088"));
		}
	}

}
