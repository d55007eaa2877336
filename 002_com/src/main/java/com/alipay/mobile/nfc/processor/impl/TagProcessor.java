package com.alipay.mobile.nfc.processor.impl;

import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.nfc.app.NfcApp;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessor;
import com.alipay.mobile.nfc.biz.processor.NFCBizProcessorManager;

import java.util.Map;

public class TagProcessor extends NFCBizProcessor {
	private static String TAG = "NFC/TagProcessor";
	private final NfcApp mNfcApp;
	private final SchemeService mSchemeService;

	public TagProcessor(NfcApp app) {
		mNfcApp = app;
		mSchemeService = (SchemeService) mNfcApp.getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
	}
	
	/**
	 * Matches entry only as a whole token, meaning the neighbouring characters must not be entry
	 * characters. For example, "a.com" in "b.a.com,a.com" fails at index 2 (preceded by '.') and
	 * succeeds at index 8. A null list or an empty entry gives false.
	 */
	private static boolean containsEntry(String list, String entry) {
		if (list == null || entry == null || entry.length() == 0) {
			return false;
		}
		int idx = list.indexOf(entry);
		while (idx >= 0) {
			int end = idx + entry.length();
			if ((idx == 0 || !isEntryChar(list.charAt(idx - 1))) && (end == list.length() || !isEntryChar(list.charAt(end)))) {
				return true;
			}
			// Searching again from idx + 1 also tries overlapping occurrences.
			idx = list.indexOf(entry, idx + 1);
		}
		return false;
	}

	private static boolean isEntryChar(char c) {
		return Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_';
	}

	private void doProcess(String scheme) {
		String[] strs = scheme.split("alipayaction/");
		String appId = strs[1].substring(0, strs[1].indexOf("/"));
		String action = strs[1].substring(strs[1].indexOf("/") + 1);
		boolean inWhiteList = false;
		Map whiteMap = NFCBizProcessorManager.getInstance().getWhiteList();		
		Uri uri = Uri.parse("alipays://platformapi/" + action);
		if (action.startsWith("startapp?")) { //启动app
			String appdId = uri.getQueryParameter("appId");
			// The white list is looked up by the path's appId, and its entries are searched for
			// the appId query parameter (appdId).
			if (whiteMap.containsKey(appId) && containsEntry((String)whiteMap.get(appId), appdId)) {
				inWhiteList = true;				
			}
		} else if (action.startsWith("openurl?")) { //打开网页
			String url = uri.getQueryParameter("url");
			Uri openUrl = Uri.parse(url);			
			// A URL without a host gives null here, which containsEntry rejects.
			if (whiteMap.containsKey(appId) && containsEntry((String)whiteMap.get(appId), openUrl.getHost())) {
				inWhiteList = true;
			}
		}
		if (inWhiteList) {
			mSchemeService.process(uri);
		}
	}

	private void onNewAlixTag(Bundle tag) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			try {
				// Any missing message or record throws; the exception is caught below and logged.
				Parcelable[] messages = tag.getParcelableArray(NfcAdapter.EXTRA_NDEF_MESSAGES);
				NdefMessage msg = (NdefMessage) messages[0];
				byte[] payload = msg.getRecords()[0].getPayload();
				String scheme = new String(payload);
				LoggerFactory.getTraceLogger().debug(TAG, "scheme:" + scheme);
				doProcess(scheme);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG, e);
			}

		} else {
			LoggerFactory.getTraceLogger().warn(TAG, "系统版本过低：" + Build.VERSION.SDK_INT);
		}
	}

	public void onNewTag(Bundle tag) {
		onNewAlixTag(tag);
	}
}
