/*
 * Passes the outcome of a location lookup to the activity's startRpc. Both outcomes start the
 * request with the stored refresh flag: a received location sends its longitude and latitude as
 * strings, and a failure sends two nulls.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.alipassapp.ui.common.LocationCallback2;
import com.alipay.mobile.common.lbs.LBSLocation;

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
    LoggerFactory.getTraceLogger().debug(TelviLixActivity.TAG, "onLocationUpdate, location failed");
    this.activity.startRpc(this.refresh, null, null);
  }

  public final void onLocationReceived(LBSLocation paramLBSLocation)
  {
    LoggerFactory.getTraceLogger().debug(TelviLixActivity.TAG, new StringBuilder("onLocationUpdate, location:").append(paramLBSLocation).toString());
    // Longitude comes before latitude in startRpc's arguments; String.valueOf turns each double
    // into text, for example 120.1 becomes "120.1".
    this.activity.startRpc(this.refresh, String.valueOf(paramLBSLocation.getLongitude()), String.valueOf(paramLBSLocation.getLatitude()));
  }
}
