package com.alipay.mobile.nebula.provider;

import android.location.Location;

/**
 * Gives the H5 container the last known location without starting a new fix.
 */
public interface H5LastKnowLocationProvider {

    String getAdCode();

    String getCountry();

    Location getLocation();

    boolean isInChina();
}
