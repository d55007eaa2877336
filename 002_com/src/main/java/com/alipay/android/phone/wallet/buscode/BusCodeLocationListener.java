/*
 * Receives one location result for the presenter and copies the ad code and city name into it,
 * then sets flag 2 on the shared FlagGate. The flag is set on success, on a null location and on
 * failure alike, so whatever waits on the gate proceeds even without a location.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.helper.FlagGate;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class BusCodeLocationListener implements OnLBSLocationListener {
    final FlagGate callback;
    final BusCodePresenter presenter;

    BusCodeLocationListener(BusCodePresenter presenter, FlagGate callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public final void onLocationUpdate(LBSLocation location) {
        if (location == null) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Lbs info is null.");
            this.callback.addFlag(2);
            return;
        }
        // The same ad code feeds both subSceneCode and currentAdCode.
        this.presenter.subSceneCode = location.getAdCode();
        this.presenter.currentAdCode = location.getAdCode();
        // Prefers the reverse-geocoded short city name and falls back to the raw city when no
        // reverse geocode result exists.
        if (location.getReGeocodeResult() == null) {
            this.presenter.locatedCityName = location.getCity();
        } else {
            this.presenter.locatedCityName = location.getReGeocodeResult().getCitySimpleName();
        }
        LoggerFactory.getTraceLogger().info("BusCodePresenter", "Lbs info: adCode: " + this.presenter.currentAdCode + ", city: " + this.presenter.locatedCityName);
        this.callback.addFlag(2);
    }

    public final void onLocationFailed(int errorCode) {
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Lbs info is null, error: " + errorCode);
        this.callback.addFlag(2);
    }
}
