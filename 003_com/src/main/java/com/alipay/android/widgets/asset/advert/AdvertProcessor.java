/*
 * Lazily creates one process-wide instance that asks the platform AdvertisementService for the
 * TABMY_SUBTITLE_LIST space, passing the current locale. Results arrive in
 * AdvertProcessorCallback, which rebuilds widgetContents and then calls the public listener, so
 * those two fields are state shared with the callback. The service lookup runs in the constructor
 * and again on each load while it is still null.
 */
package com.alipay.android.widgets.asset.advert;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.widgets.asset.listener.AdvertListener;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public class AdvertProcessor {
	// 缓存Key-widgetId、Value-广告内容
	public Map<String, String> widgetContents;

	private static AdvertProcessor instance;
	private AdvertisementService advertService;
	/**
	 * A single callback instance serves every request and holds this processor so it can write
	 * widgetContents and reach listener.
	 */
	private AdvertisementService.IAdGetSingleSpaceInfoCallBack callback = new AdvertProcessorCallback(
			this);

	public AdvertListener listener;

	public static AdvertProcessor getInstance() {
		// Locking the class object means that concurrent first calls create only one instance.
		synchronized (AdvertProcessor.class) {
			if (instance == null) {
				instance = new AdvertProcessor();
			}
			return instance;
		}
	}

	private AdvertProcessor() {
		widgetContents = new HashMap<String, String>();
		initAdvertService();
	}

	private void initAdvertService() {
		// A failed lookup is only logged and leaves advertService null, so loadAdverts retries it.
		try {
			advertService = (AdvertisementService) AlipayApplication
					.getInstance()
					.getMicroApplicationContext()
					.getExtServiceByInterface(AdvertisementService.class.getName());
		} catch (Exception e) {
			AssetLogger.logWarn("WealthHome", "AdvertisementService init error : " + e);
		}
	}

	/**
	 * 加载广告
	 */
	public final void loadAdverts(boolean fromBackground) {
		if (advertService == null) {
			initAdvertService();
			// If the retry also fails, a monitor event is reported and no request is made, so the
			// listener is not called.
			if (advertService == null) {
				// 广告服务初始化失败
				AssetLogger.reportMonitor("BIZ_WEALTHHOME", "AD_INIT_ERROR");
				return;
			}
		}

		Map extParams = new HashMap();
		extParams.put("lang", LocaleHelper.getInstance().getAlipayLocaleDes());
		// The two branches differ only in passing fromBackground as the third argument of
		// getSpaceInfoByCode.
		if (fromBackground) {
			advertService.getSpaceInfoByCode("TABMY_SUBTITLE_LIST", extParams, true, callback);
		} else {
			advertService.getSpaceInfoByCode("TABMY_SUBTITLE_LIST", extParams, false, callback);
		}
	}
}
