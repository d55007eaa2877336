/*
 * Connects location picking to the share activity. A picked POI becomes the message's location,
 * and a deleted POI clears it. Both paths update the operation bar's location marker and refresh
 * the user message view.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;

import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.share.inner.Location;
import com.alipay.mobile.socialcommonsdk.api.util.LocationSelectManager.OnPoitionSelectedListener;

final class PoiSelectListener implements OnPoitionSelectedListener {
    final ShareFeedActivity activity;

    PoiSelectListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    /**
     * Returning null means the picker opens with no preset point.
     */
    public final LatLonPoint getPresetLocation() {
        return null;
    }

    public final void onPoiDelete() {
        // The location is cleared before the bar and message view refresh, so both show the empty
        // state.
        this.activity.message.location = null;
        this.activity.operationBar.setLocationIsSelect(false);
        this.activity.refreshUserMsg();
        SocialLogger.info("tm", " onPoiDelete ");
    }

    public final void onPoiSelect(PoiItemExt poi) {
        Location location = new Location();
        // Only the POI's title and url are kept. Coordinates are not copied into the Location.
        location.locationName = poi.getTitle();
        location.locationScheme = poi.getUrl();
        this.activity.message.location = location;
        // The marker follows the activity's location name rather than the POI directly, so a POI
        // with an empty title leaves the bar unselected even though a location is set.
        if (TextUtils.isEmpty(this.activity.getLocationName())) {
            this.activity.operationBar.setLocationIsSelect(false);
        } else {
            this.activity.operationBar.setLocationIsSelect(true);
        }
        this.activity.refreshUserMsg();
    }
}
