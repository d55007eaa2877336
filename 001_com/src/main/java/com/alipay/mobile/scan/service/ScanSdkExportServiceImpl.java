/*
 * Takes code-lookup requests from the SDK and runs them off the caller's thread. requestCodec
 * bumps postcode on every call, then either reports null at once for empty input or queues a
 * CodeRequestTask. checkRouteResultsOfWallet stores a route result only when it carries the latest
 * postcode, so results of older requests are dropped. onDestroy clears the callback reference and
 * sdkSignPair.
 */
package com.alipay.mobile.scan.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.mobile.scan.util.ScanLogLauncher;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ScanSdkExportServiceImpl extends ScanSdkExportService {

	public static final String TAG = "ScanSdkExportServiceImpl";

	public ScanSdkExportServiceImpl() {
		// never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	protected void onCreate(Bundle bundle) {
		 ScanLogger.debug2(TAG, "Service OnCreate : " + bundle );
	}

	protected void onDestroy(Bundle extras) {
		ScanLogger.debug2(TAG, "Service OnDestroy : " + extras);
		// The callback is cleared and then released, so a task that finishes after destruction
		// finds no callback to report to.
		if( mServiceInvokeCallback != null ) {
			mServiceInvokeCallback.clear();
			mServiceInvokeCallback = null;
		}
		if( sdkSignPair != null ) {
			sdkSignPair = null;
		}
	}

	@Override
	public void requestCodec(final String paiType, final String sourceId, final String product, final String codeValue) {
		// Incremented before the input is checked, so even a rejected request makes the results of
		// earlier pending requests stale.
		postcode++;
		ScanLogLauncher.logScanText(sourceId, product, codeValue);
		// Empty input reports a null result to the callback, and no background task is
		// queued.
		if( TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(product) || TextUtils.isEmpty(codeValue)) {
			if( mServiceInvokeCallback != null &&  mServiceInvokeCallback.get() != null ) {
				mServiceInvokeCallback.get().onCodeResultCallback(null);
			}
			return;
		}
		// The task gets this service along with the four inputs and runs on BackgroundExecutor, so
		// this method returns before any lookup is made.
		BackgroundExecutor.execute(new CodeRequestTask(this, paiType, sourceId, product, codeValue));
    }

	@Override
	public boolean checkRouteResultsOfWallet(RouteRes routeRes, long postcode) {
		ScanLogger.debug2(TAG, "The postcode is " + this.postcode);
		ScanLogger.debug2(TAG, "checkRouteResultsOfWallet( routeRes : " + routeRes + ", postcode : " + postcode);
		// After three requests postcode is 3. A result tagged 2 returns false and is not stored;
		// one tagged 3 replaces routeResPair. A null routeRes is never stored.
		if( routeRes != null && this.postcode == postcode ) {
			routeResPair = new RouteResPair();
			routeResPair.postcode = postcode;
			routeResPair.routeRes = routeRes;
			return true;
		}
		return false;
	}

}
