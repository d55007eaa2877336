/*
 * Refreshes only the device position, through fixLocationOnly, while keeping a city the caller
 * already chose. When the listener reports back, buildRequestedLocation joins the caller's city
 * code and name with the returned location.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.HomepageLbsRequest;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 首页"定位刷新LBS"策略
 * 特点：
 * 该策略需要在ReqExtra里携带cityInfo信息
 */
public class HomepageFixLocationLbsStrategy extends HomepageLbsStrategy {
    public HomepageFixLocationLbsStrategy(LocationHandler locationHandler) {
        super(locationHandler);
    }

    @Override
    protected String getTag() {
        return "FixLocationLbsStrategy";
    }

    @Override
    protected HomepageLbsRequest buildRequestedLocation(ReqExtras extras,
                                                        O2oLBSLocation location) {
        HomepageLbsRequest ret = null;
        // Extras without city info, including null, give a null request, and the callback still
        // receives it.
        if (extras instanceof ReqExtrasWithCityInfo) {
            ReqExtrasWithCityInfo extrasWithCity = (ReqExtrasWithCityInfo) extras;
            ret = createRequestWithCityInfo(extrasWithCity.cityCode,
                    extrasWithCity.cityName, location);
        }
        return ret;
    }

    /**
     * extras must be non-null, because the log line reads its fields first. The same extras
     * instance is handed back in onBuildRequest.
     */
    public void requestFixLbs(ReqExtrasWithCityInfo extras, RequestCallback requestCallback) {
        LogCatLog.e(getTag(), String.format("requestFixLbs. cityCode = %s, cityName = %s.", extras.cityCode, extras.cityName));
        O2oIntlLbsManager.getInstance().fixLocationOnly(createLbsListener(extras, requestCallback));
    }
}
