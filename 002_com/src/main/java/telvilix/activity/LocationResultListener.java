/*
 * Handles the result of the location lookup that LocationStartRunnable starts: a non-null location
 * overwrites the activity's longitude, latitude and emptyText (set to the area code), and the
 * detail request then follows.
 */
package telvilix.activity;

import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.mobile.common.lbs.LBSLocation;

final class LocationResultListener implements LBSWrapListener {
    final LocationStartRunnable outer;

    LocationResultListener(LocationStartRunnable locationStartRunnable) {
        this.outer = locationStartRunnable;
    }

    public final void onLocationResult(boolean success, LBSLocation location) {
        // Keeps the previous coordinates when no location was obtained
        if (location != null) {
            this.outer.activity.longitude = location.getLongitude();
            this.outer.activity.latitude = location.getLatitude();
            this.outer.activity.emptyText = location.getAdCode();
        }
        // Sent whether or not a location arrived; the success flag is never read.
        O2OPassDetailActivity.requestDetail(this.outer.activity, this.outer.activity.longitude, this.outer.activity.latitude, this.outer.activity.emptyText);
    }
}
