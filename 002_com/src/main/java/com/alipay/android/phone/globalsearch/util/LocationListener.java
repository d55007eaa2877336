/*
 * Writes each location fix into CityLocation's static strings as separate longitude and latitude
 * values and as one "longitude,latitude" string.
 */
package com.alipay.android.phone.globalsearch.util;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class LocationListener implements OnLBSLocationListener {
  /**
   * A failed fix leaves the previously stored coordinates unchanged.
   */
  public final void onLocationFailed(int errorCode) {}
  
  public final void onLocationUpdate(LBSLocation location) {
    StringBuilder stringBuilder = new StringBuilder();
    // For longitude 120.1 and latitude 30.2 this stores "120.1,30.2", then "120.1" and "30.2".
    CityLocation.locationString = stringBuilder.append(location.getLongitude()).append(",").append(location.getLatitude()).toString();
    stringBuilder = new StringBuilder();
    CityLocation.longitude = stringBuilder.append(location.getLongitude()).toString();
    stringBuilder = new StringBuilder();
    CityLocation.latitude = stringBuilder.append(location.getLatitude()).toString();
  }
}
