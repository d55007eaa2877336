package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.mobile.framework.service.LBSInfoService;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

/**
 * Stores the older search screen's user's latest location in CityLocation for the search
 * requests; a failed update keeps the location known before.
 */
final class LocationUpdateCallback implements LBSInfoService.LBSInfoListener {
    final CommonSearchActivity activity;

    LocationUpdateCallback(CommonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLBSInfoChanged(Location location) {
        if (location != null) {
            CityLocation.setLocation(location.longitude, location.latitude);
        }
    }

    @Override
    public final void onGetLBSInfoFailed(int errorCode) {
    }
}
