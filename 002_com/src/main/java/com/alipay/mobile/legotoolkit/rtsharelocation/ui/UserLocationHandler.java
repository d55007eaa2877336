/*
 * Handler created by the activity, so it uses the looper of the thread that builds it. It also
 * runs the activity's auto-close and locating-timeout tasks and is given to the gallery adapter.
 * Its only handled message, what 0, carries a LocationUserInfo in obj and moves the map to that
 * user's location.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.ui;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.legotoolkit.rtsharelocation.model.LocationUserInfo;

// handler class:
final class UserLocationHandler extends Handler {
    final ShareLocationActivity activity;
    
    UserLocationHandler(ShareLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0: // 移动地图控件的中心点到新的位置
                LocationUserInfo userinfo = (LocationUserInfo)message.obj;
                // A message with a null user or location is only logged; other what values match
                // no case and are ignored.
                if (null != userinfo && userinfo.getLocation() != null) {
                    LoggerFactory.getTraceLogger().info(
                            ShareLocationActivity.LOG_TAG,
                            "move user: " + userinfo.getName() + " to " + userinfo.getLocation().getLatitude() + "|"
                                    + userinfo.getLocation().getLongitude());
                    activity.mapView.moveToLatLng(userinfo.getLocation());
                } else {
                    LoggerFactory.getTraceLogger().warn(ShareLocationActivity.LOG_TAG, "userinfo or userinfo.getLocation() is null.");
                }
                break;
        }
    }
}
