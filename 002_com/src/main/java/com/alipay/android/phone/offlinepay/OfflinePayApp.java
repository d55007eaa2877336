/*
 * Micro-application whose lifecycle callbacks only write debug lines under the "offlinecode.cache"
 * tag; it keeps no state.
 */
package com.alipay.android.phone.offlinepay;

import android.os.Bundle;

import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * 支付宝NFC支付APP
 *
 */
public class OfflinePayApp extends ActivityApplication {

    public static final String PARAM_CITY_CODE = "cityCode";


    @Override
    public String getEntryClassName() {
        // Returns null, so this app supplies no entry class name.
        return null;
    }

	@Override
	protected void onCreate(Bundle params) {
		// The params bundle is ignored; creation only leaves a trace in the debug log.
		LogUtils.debug("offlinecode.cache", "OfflinePayApp::onCreate");

	}
	
	@Override
	protected void onStart() {
		LogUtils.debug("offlinecode.cache", "OfflinePayApp::onStart");

	}
	
	@Override
	protected void onStop() {
        LogUtils.debug("offlinecode.cache", "OfflinePayApp::onStop");
	}


    @Override
    protected void onDestroy(Bundle extras) {
        LogUtils.debug("offlinecode.cache", "OfflinePayApp::onDestroy");
    }

    @Override
    protected void onRestart(Bundle extras) {
        LogUtils.debug("offlinecode.cache", "OfflinePayApp::onRestart");
    }



}
