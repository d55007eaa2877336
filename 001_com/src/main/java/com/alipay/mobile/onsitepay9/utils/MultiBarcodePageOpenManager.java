/*
 * Lets a newly opened barcode page close any earlier one through an in-process local broadcast.
 * Each page registers a NewBarcodePageReceiver that holds its FinishListener, and keeps the
 * returned receiver for unregisterNewPageReceiver. A new page calls sendNewPageBroadcast, so every
 * registered receiver finishes its own page.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class MultiBarcodePageOpenManager {

	private static MultiBarcodePageOpenManager instance = new MultiBarcodePageOpenManager();

	private MultiBarcodePageOpenManager(){}

	public static MultiBarcodePageOpenManager getInstance() {
		synchronized (MultiBarcodePageOpenManager.class) {
			return instance;
		}
	}

	/**
	 * LocalBroadcastManager picks the matching receivers when sendBroadcast is called. A page that
	 * sends before registering its own receiver is therefore not closed by its own broadcast.
	 */
	public static void sendNewPageBroadcast(Context context) {
		if (context == null) {
			return;
		}
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		localBroadcastManager.sendBroadcast(new Intent("FILTER_NEW_BARCODE_PAGE_OPEN"));
		LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager", "send NEW_BARCODE_PAGE_OPEN");
	}

	public static void unregisterNewPageReceiver(Context context, BroadcastReceiver newCodePageReceiver) {
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager", "unregister receiver NEW_BARCODE_PAGE_OPEN");
		localBroadcastManager.unregisterReceiver(newCodePageReceiver);
	}

	/**
	 * Returns null for a null context. Otherwise the caller must keep the returned receiver,
	 * because it is the only handle that unregisterNewPageReceiver can remove.
	 */
	public final BroadcastReceiver registerNewPageReceiver(Context context, FinishListener callback) {
		if (context == null) {
			return null;
		}
		IntentFilter filter = new IntentFilter("FILTER_NEW_BARCODE_PAGE_OPEN");
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		BroadcastReceiver newCodePageReceiver = new NewBarcodePageReceiver(this,callback);
		LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager", "register receiver NEW_BARCODE_PAGE_OPEN");
		localBroadcastManager.registerReceiver(newCodePageReceiver, filter);
		return newCodePageReceiver;
	}

}
