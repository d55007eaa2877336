/*
 * Receives one location result for the face-to-face room and routes it into the room's query flow.
 * A failure or a fix with zero latitude or longitude reports a null query result. A usable fix is
 * stored as lastLocation and passed to queryOnsite. Either callback ends by stopping updates for
 * the room's locationListener and removing queued handler messages with code 2, so each request is
 * answered once.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class FacingLocationListener
  implements OnLBSLocationListener
{
  final FacingCreateChatRoom room;

  FacingLocationListener(FacingCreateChatRoom room)
  {
    this.room = room;
  }

  /**
   * Failure takes the same path as a bad fix: a null result, then updates stop.
   */
  public final void onLocationFailed(int errorCode)
  {
    LoggerFactory.getTraceLogger().debug("FacingLBS", "实时定位失败");
    this.room.handleQueryResult(null);
    this.room.getLocationService().stopLocation(this.room.locationListener);
    this.room.handler.removeMessages(2);
  }

  public final void onLocationUpdate(LBSLocation location)
  {
    // A zero latitude or longitude is treated as an invalid fix
    if ((location == null) || (location.getLatitude() == 0.0D) || (location.getLongitude() == 0.0D))
    {
      LoggerFactory.getTraceLogger().debug("FacingLBS", "实时定位坐标为0");
      this.room.handleQueryResult(null);
    }
    else
    {
      // Stored before queryOnsite, so the room already holds this fix when the query starts.
      this.room.lastLocation = location;
      this.room.queryOnsite(location);
      LoggerFactory.getTraceLogger().debug("FacingLBS", "实时定位成功 " + location.getLatitude() + "..." + location.getLongitude());
    }
    // Runs on both branches, so even a rejected fix ends location updates.
    this.room.getLocationService().stopLocation(this.room.locationListener);
    this.room.handler.removeMessages(2);
  }
}
