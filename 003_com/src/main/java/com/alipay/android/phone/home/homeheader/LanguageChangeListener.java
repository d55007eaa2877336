/*
 * Reacts to an app language change by requesting the home search bar ad space again, with the new
 * locale passed as the lang parameter. The request is sent only when user info is available and
 * the advertisement service exists. The result goes to the header view's adsCallBack. Each missing
 * piece ends the method with a log line instead.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.manager.OnLanguageChangedListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.ArrayList;
import java.util.HashMap;

final class LanguageChangeListener implements OnLanguageChangedListener {
    final HomeHeadView headView;

    LanguageChangeListener(HomeHeadView homeHeadView) {
        this.headView = homeHeadView;
    }

    @Override // com.alipay.android.phone.home.manager.OnLanguageChangedListener
    public final void onLanguageChanged() {
        LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "languageChangeReceiver  语言已经切换");
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        AdvertisementService advertisementService = (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        // Without the auth service or user info, nothing is requested, and the log after this
        // block records that case.
        if (authService != null && authService.getUserInfo() != null) {
            String alipayLocaleDes = LocaleHelper.getInstance().getAlipayLocaleDes();
            LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "当前语言=" + alipayLocaleDes);
            ArrayList arrayList = new ArrayList();
            arrayList.add(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode);
            HashMap hashMap = new HashMap();
            // The locale description goes into the "lang" extra so that the space is fetched for
            // the current language.
            hashMap.put("lang", alipayLocaleDes);
            if (advertisementService != null) {
                advertisementService.batchGetSpaceInfoByCode(arrayList, hashMap, true, this.headView.adsCallBack);
                return;
            } else {
                // With no advertisement service the request is dropped and only logged.
                LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "AdvertisementService= null");
                return;
            }
        }
        LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "languageChangeReceiver  有null返回");
    }
}
