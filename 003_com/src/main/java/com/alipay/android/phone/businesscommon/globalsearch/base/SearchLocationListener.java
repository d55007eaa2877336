/*
 * Location callback that stores the longitude and latitude of each non-null location through
 * CityLocation.setLocation. A null location or a failed lookup leaves the stored position
 * unchanged, because neither path calls it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.mobile.framework.service.LBSInfoService;
import com.alipay.mobilelbs.common.service.facade.vo.Location;

final class SearchLocationListener implements LBSInfoService.LBSInfoListener {

    final SearchActivity activity;

    SearchLocationListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public final void onLBSInfoChanged(Location location) {
        if (location != null) {
            CityLocation.setLocation(location.longitude, location.latitude);
        }
    }

    public final void onGetLBSInfoFailed(int i) {
    }
}
