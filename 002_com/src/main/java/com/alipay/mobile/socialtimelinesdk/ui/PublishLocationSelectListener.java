/*
 * Handles location picking for the publishing fragment. It offers a preset point taken from the
 * picked photos. On select or delete it stores or clears the fragment's POI, then refreshes the
 * location marker, the user message view, the button state and the tips.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;

import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.LocationSelectManager;

import java.util.Iterator;
import java.util.List;

final class PublishLocationSelectListener implements LocationSelectManager.OnPoitionSelectedListener {
    final TPPublishmentFragment fragment;

    PublishLocationSelectListener(TPPublishmentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the first picked photo whose latitude and longitude are both non-zero, and null when
     * there are no photos or none qualify. Example: photos at (0, 0) and (30.2, 120.1) give (30.2,
     * 120.1); a photo at (0, 120.1) is skipped because its latitude is zero.
     */
    public final LatLonPoint getPresetLocation() {
        List photos = this.fragment.publishedPhotoHelper.getPickerPics();
        LatLonPoint point;
        if (photos != null && !photos.isEmpty()) {
            // The reset runs whenever photos exist and happens before the scan, so it also happens
            // when no photo yields a point.
            this.fragment.locationSelectManager.resetPresetLocation();
            Iterator iterator = photos.iterator();

            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                PhotoInfo info = (PhotoInfo) iterator.next();
                if (info.getLatitude() != 0.0D && info.getLongitude() != 0.0D) {
                    SocialLogger.info("tm", "发布地理位置 Latitude = " + info.getLatitude() + " Longitude = " + info.getLongitude());
                    point = new LatLonPoint(info.getLatitude(), info.getLongitude());
                    return point;
                }
            } while (true);
        } else {
            point = null;
        }

        return point;
    }

    public final void onPoiDelete() {
        this.fragment.pubParams.poiItem = null;
        this.fragment.editBottomView.setLocationIsSelect(false);
        this.fragment.setUserMsgView();
        this.fragment.setGenericButtonStatus();
        this.fragment.publishedTipsHelper.changeShowLocationStatus();
        SocialLogger.info("tm", " onPoiDelete ");
    }

    public final void onPoiSelect(PoiItemExt poiItem) {
        SocialLogger.info("tm", " onPoiSelect ");
        this.fragment.pubParams.poiItem = poiItem;
        // The location marker is shown as selected only when the fragment's location title is
        // non-empty, even though the POI was stored above.
        if (!TextUtils.isEmpty(this.fragment.getLocationTitle())) {
            this.fragment.editBottomView.setLocationIsSelect(true);
        } else {
            this.fragment.editBottomView.setLocationIsSelect(false);
        }

        this.fragment.setUserMsgView();
        this.fragment.setGenericButtonStatus();
        this.fragment.publishedTipsHelper.showAtTips();
        this.fragment.publishedTipsHelper.changeShowLocationStatus();
    }
}
