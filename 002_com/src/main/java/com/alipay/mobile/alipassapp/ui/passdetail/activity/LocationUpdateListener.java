package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;

/**
 * Passes the refresh flag through unchanged to the location-based load, with or without
 * coordinates.
 */
final class LocationUpdateListener
  implements LocationCallback2
{
  final boolean refresh;
  final TelviLixActivity activity;

  LocationUpdateListener(TelviLixActivity paramTelviLixActivity, boolean paramBoolean)
  {
    this.activity = paramTelviLixActivity;
    this.refresh = paramBoolean;
  }

  public final void onLocationFailed()
  {
    this.activity.logger.debug("onLocationUpdate, location failed");
    // Location failure still continues the load, with null longitude and latitude.
    TelviLixActivity.access$8800(this.activity, this.refresh, null, null);
  }

  public final void onLocationReceived(LBSLocation paramLBSLocation)
  {
    this.activity.logger.debug(new StringBuilder("onLocationUpdate, location:").append(paramLBSLocation).toString());
    // Longitude comes first. The doubles become strings, e.g. 120.15 becomes "120.15".
    TelviLixActivity.access$8800(this.activity, this.refresh, String.valueOf(paramLBSLocation.getLongitude()), String.valueOf(paramLBSLocation.getLatitude()));
  }
}
