/*
 * Handles NDEF tags. It reads the first record of the first NDEF message as text. Only if that
 * text contains "alipays-beam" does it open NFCBeamActivity, passing the text as the
 * "Key_beam_content" extra. The activity is started through the micro-application context for the
 * NfcApp given to the constructor. Below API 10 it only logs a warning.
 */
package com.alipay.mobile.nfc.processor.impl;

import android.app.Application;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.nfc.app.NfcApp;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessor;
import com.alipay.mobile.nfc.ui.NFCBeamActivity;

public class BeamProcessor extends NFCBizProcessor {

	private static String TAG = "NFC/BeamProcessor";
	private NfcApp mNfcApp;

	public BeamProcessor(NfcApp nfcApp) {
		mNfcApp = nfcApp;
	}

	private void onNewBeam(Bundle tag) {
		// Reading NDEF messages from the extras needs API level 10 (GINGERBREAD_MR1).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {

			// A missing message array, an empty array or a message with no records throws here,
			// and the exception is only logged.
			try {
				Parcelable[] messages = tag.getParcelableArray(NfcAdapter.EXTRA_NDEF_MESSAGES);
				NdefMessage msg = (NdefMessage) messages[0];
				byte[] payload = msg.getRecords()[0].getPayload();
				// Decodes with the platform default charset. The check below is a substring test,
				// so text around the marker does not matter.
				String content = new String(payload);

				LoggerFactory.getTraceLogger().debug(TAG, "beam:" + content);
				if (!content.contains("alipays-beam")) {
					return;
				}

				MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
						.getMicroApplicationContext();
				Application application = microApplicationContext.getApplicationContext();
				Class activityClass = NFCBeamActivity.class;

				Intent intent = new Intent(application, activityClass);
				intent.putExtra("Key_beam_content", content);
				microApplicationContext.startActivity(mNfcApp, intent);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}

		} else {
			LoggerFactory.getTraceLogger().warn(TAG, "系统版本过低：" + Build.VERSION.SDK_INT);
		}

	}

	@Override
	public void onNewTag(Bundle tag) {
		onNewBeam(tag);
	}

}
