/*
 * Asks the location manager for a full lookup and turns the device location into the homepage
 * request. It also records that location's city as the selected one. requestAutoLbs picks a
 * business type and passes the manager a listener made by the base class; that listener later
 * calls buildRequestedLocation and then the caller's callback.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs.strategy;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.homepage.lbs.HomepageLbsRequest;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 首页"自动LBS"策略
 * 特点：
 * 走LbsManager.requestLocationFully“完全地LBS”方法
 */
public class HomepageAutoLbsStrategy extends HomepageLbsStrategy {
    public HomepageAutoLbsStrategy(LocationHandler locationHandler) {
        super(locationHandler);
    }

    @Override
    protected String getTag() {
        return "AutoLbsStrategy";
    }

    @Override
    protected HomepageLbsRequest buildRequestedLocation(ReqExtras extras,
                                                        O2oLBSLocation location) {
        // With no location there is nothing to build. The base listener still invokes the
        // callback, with a null request.
        if (location == null) {
            return null;
        }
        // The final false marks the city as not chosen by hand (the handler's manuallySelected
        // flag). The city comes from the device location itself.
        mLocationHandler.setSelectedCityInfo(location.getCityAdcode(), location.getCity(), location.isMainLand(), false);
        return new HomepageLbsRequest(location);
    }

    /**
     * These extras carry only the business type and no city info.
     */
    public static class AutoLbsExtras extends ReqExtras {
        String mLbsBizType;

        public AutoLbsExtras(String lbsBizType) {
            mLbsBizType = lbsBizType;
        }
    }

    public void requestAutoLbs(AutoLbsExtras extras,
                               RequestCallback callback) {
        LogCatLog.e(getTag(), "requestAutoLbs");
        // Null extras and an empty type both fall back to the default. For example,
        // requestAutoLbs(callback) always sends "android-overseas".
        String lbsBizType = extras != null ? extras.mLbsBizType : null;
        if (TextUtils.isEmpty(lbsBizType)) {
            lbsBizType = "android-overseas";
        }
        O2oIntlLbsManager.getInstance().requestLocationFully(lbsBizType, createLbsListener(extras, callback));
    }

    public void requestAutoLbs(RequestCallback callback) {
        requestAutoLbs(null, callback);
    }
}
