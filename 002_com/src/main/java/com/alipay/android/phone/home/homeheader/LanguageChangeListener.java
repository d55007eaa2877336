/*
 * Re-requests the home search bar ad space in the new language after a language change, and only
 * when the auth service reports user info. The request differs from the startup batch: it omits
 * the app-icon code and location info and passes true as the boolean argument. Results go to the
 * same homeHeadView.adsCallBack.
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
import java.util.List;
import java.util.Map;

final class LanguageChangeListener implements OnLanguageChangedListener {

    final HomeHeadView homeHeadView;

    LanguageChangeListener(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    /*
     * 语言切换后按当前语言重新请求搜索框广告位
     */
    @Override
    public void onLanguageChanged() {
        LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "languageChangeReceiver  语言已经切换");

        // Both services are looked up before the checks below, on every language change.
        AuthService authService = (AuthService) AlipayApplication.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());

        AdvertisementService advertisementService = (AdvertisementService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .getExtServiceByInterface(AdvertisementService.class.getName());

        // With no auth service or no user info, the method returns early and nothing is requested,
        // so the search bar keeps its old text.
        if ((authService == null) || (authService.getUserInfo() == null)) {
            LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "languageChangeReceiver  有null返回");
            return;
        }
        // The language is read only after the checks, so it reflects the locale at the time of the
        // request.
        final String currentLanguage = LocaleHelper.getInstance().getAlipayLocaleDes();
        LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "当前语言=" + currentLanguage);

        List<String> spaceCodes = new ArrayList<String>();
        spaceCodes.add(AdSpaceCodeEnum.SEARCHBAR_HOMEPAGE.spaceCode);
        // Only the language is sent; no location info is appended here.
        Map<String, String> extParam = new HashMap<String, String>();
        extParam.put("lang", currentLanguage);
        // A missing advertisement service is only logged, and no retry is made.
        if (advertisementService != null) {
            advertisementService.batchGetSpaceInfoByCode(spaceCodes, extParam, true, homeHeadView.adsCallBack);
        } else {
            LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "AdvertisementService= null");
        }

    }

}
