/*
 * Holds advert data for one advertisement space. It requests that space from AdvertisementService,
 * and AdvertInfoCallback writes the parsed results into adverts before calling the public
 * listener. Callers get the single instance through getInstance, set listener, call
 * requestAdverts, and read adverts when they are notified.
 */
package com.alipay.android.widgets.asset.advert;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.widgets.asset.listener.AdvertListener;
import com.alipay.android.widgets.asset.model.AdvertModule;
import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.locale.LocaleHelper;

import java.util.HashMap;
import java.util.Map;

public class AdvertProcessor {
    private static AdvertProcessor					  instance;
    private AdvertisementService.IAdGetSingleSpaceInfoCallBack	 callback;
    public AdvertListener					listener;
    public Map<String, AdvertModule>		   adverts;
    public AdvertisementService				  service;

    private AdvertProcessor() {
        this.callback = new AdvertInfoCallback(this);
        this.adverts = new HashMap();
        initService();
    }

    /**
     * Creates the one instance lazily under the class lock, so concurrent first calls share a
     * single processor.
     */
    public static AdvertProcessor getInstance() {
        synchronized (AdvertProcessor.class) {
            AdvertProcessor processor;
            if (instance == null) {
                instance = new AdvertProcessor();
            }
            processor = instance;

            return processor;
        }
    }

    /**
     * Looks the service up from the micro application context; any exception is logged and leaves
     * service unassigned, which is null on first use.
     */
    private void initService()
    {
        try {

            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            Class serviceClass = AdvertisementService.class;

            this.service = ((AdvertisementService)context.getExtServiceByInterface(serviceClass.getName()));

        }
        catch (Exception e)
        {
            AssetLogger.logWarn("WealthHome", "AdvertisementService init error : " + e);
        }
    }

    public final void requestAdverts(boolean fromCache)
    {
        // A failed lookup is retried once per request; if it still fails, a monitor event is
        // reported and no callback fires, so the listener hears nothing.
        if (this.service == null) {
            initService();
            if (this.service == null) {
                AssetLogger.reportMonitor("BIZ_WEALTHHOME", "AD_INIT_ERROR");
                return;
            }

        }

        Map params = new HashMap();
        // The current app locale is sent as the lang parameter, and fromCache is passed straight
        // to the service.
        String lang = LocaleHelper.getInstance().getAlipayLocaleDes();

        params.put("lang", lang);
        AdvertisementService advertisementService = this.service;
        AdvertisementService.IAdGetSingleSpaceInfoCallBack spaceInfoCallback = this.callback;

        advertisementService.getSpaceInfoByCode("TABMY_SUBTITLE_LIST", params, fromCache, spaceInfoCallback);
    }
}
