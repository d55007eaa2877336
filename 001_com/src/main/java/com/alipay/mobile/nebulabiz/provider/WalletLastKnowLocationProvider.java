/*
 * Reads the last known location from LBSLocationManagerProxy, using the launcher's application
 * context, and exposes its ad code, its country, the raw location and a mainland check. Nothing is
 * cached; each method asks the manager again. getAdCode, getCountry and getLocation return null
 * when the manager or location is missing, while isInChina defaults to true.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.location.Location;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebula.provider.H5LastKnowLocationProvider;
import com.alipay.mobile.nebula.util.H5Log;

public class WalletLastKnowLocationProvider implements H5LastKnowLocationProvider {
    public static final String TAG = "WalletLastKnowLocationProvider";

    @Override
    public String getAdCode() {
        LBSLocationManagerProxy locationManager = LBSLocationManagerProxy.getInstance();
        if (locationManager != null) {
            LBSLocation location = locationManager.getLastKnownLocation(LauncherApplicationAgent.getInstance().getApplicationContext());
            if (location != null) {
                return location.getAdCode();
            }
        }
        return null;
    }

    @Override
    public String getCountry() {
        LBSLocationManagerProxy locationManager = LBSLocationManagerProxy.getInstance();
        if (locationManager != null) {
            LBSLocation location = locationManager.getLastKnownLocation(LauncherApplicationAgent.getInstance().getApplicationContext());
            if (location != null) {
                return location.getCountry();
            }
        }
        return null;
    }

    @Override
    public Location getLocation() {
        LBSLocationManagerProxy locationManager = LBSLocationManagerProxy.getInstance();
        if (locationManager != null) {
            // LBSLocation is returned as a Location, so it is a subclass of
            // android.location.Location.
            return locationManager.getLastKnownLocation(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return null;
    }

    @Override
    public boolean isInChina() {
        LBSLocationManagerProxy locationManager = LBSLocationManagerProxy.getInstance();
        if (locationManager != null) {
            LBSLocation location = locationManager.getLastKnownLocation(LauncherApplicationAgent.getInstance().getApplicationContext());
            // A missing location, country or ad code, like a missing manager, falls through to the
            // final true, so an unknown position counts as in China.
            if (location != null && location.getCountry() != null && location.getAdCode() != null) {
                H5Log.debug(TAG, "Country "+location.getCountry()+" AdCode:"+location.getAdCode());
                // This is a substring test on the whole list string, so any single listed name
                // matches, as would a shorter fragment or an empty string.
                if ("中国;中华人民共和国;中國;中華人民共和國;China".contains(location.getCountry())) {
                    // Within the matched country, ad codes starting with 71, 81 or 82 return
                    // false; for example, 310000 returns true while 810000 returns false.
                    if (!location.getAdCode().startsWith("71") && !location.getAdCode().startsWith("81")  && !location.getAdCode().startsWith("82")) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        }
        return true;
    }
}
