/*
 * Builds a location snapshot for the home page from the cached home district code and the last
 * known LBS location, then converts it into a LocationCityMgr.Location. The coordinates stay at
 * -360 when no location is available.
 */
package com.alipay.android.phone.discovery.o2ohome.utils;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr.Location;
import com.alipay.android.phone.o2o.o2ocommon.ui.CityHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.mobile.common.lbs.LBSLocation;

public class LbsHelper {

    public static class KBLbsInfo {
        public String adCode;
        public double latitude;
        public double longitude;

        public KBLbsInfo() {
            // -360 marks an unknown coordinate
            double d = -360.0d;
            this.longitude = d;
            this.latitude = d;
        }
    }

    public static KBLbsInfo getCacheLbs() {
        KBLbsInfo lbsInfo = new KBLbsInfo();
        lbsInfo.adCode = CityHelper.getHomeDistrictCode();
        boolean isEmpty = TextUtils.isEmpty(lbsInfo.adCode);
        LBSLocation lastLocation = LBSLocationWrap.getInstance().getLastLocation(null, isEmpty);
        if (lastLocation != null) {
            lbsInfo.latitude = lastLocation.getLatitude();
            lbsInfo.longitude = lastLocation.getLongitude();
            // Example: if the district code is empty and a last location exists, adCode becomes
            // the location's adCode. If a district code exists, the location supplies only
            // latitude and longitude.
            if (isEmpty) {
                lbsInfo.adCode = lastLocation.getAdCode();
            }
        }
        return lbsInfo;
    }

    /**
     * Copies the fields without checks, so a null lbsInfo throws NullPointerException and -360
     * coordinates pass through unchanged.
     */
    public static Location convertToLocation(KBLbsInfo lbsInfo) {
        Location location = new Location();
        location.latitude = lbsInfo.latitude;
        location.longitude = lbsInfo.longitude;
        location.adCode = lbsInfo.adCode;
        return location;
    }
}
