/*
 * Holds the currently chosen point of interest and opens the PoiSelectService picker to change it.
 * The constructor creates LocationSelectPoiListener on this manager as the picker's callback and
 * sends anchor-view clicks to LocationPresetClickListener. A preset longitude and latitude,
 * together with the current item, shape the request that openSelectPoi builds.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiItemExt;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class LocationSelectManager {
    /**
     * Stays null until an item is set; the name and scheme getters return null in that case.
     */
    PoiItemExt currentPoiItem = null;
    OnPoitionSelectedListener listener;
    private OnPoiSelectedListener poiSelectedCallback = null;
    private PoiSelectService poiSelectService;
    /**
     * A value of 0.0 in either coordinate means there is no preset location; see openSelectPoi.
     */
    private double longitude = 0.0D;
    private double latitude = 0.0D;
    private View anchorView;

    public interface OnPoitionSelectedListener {

        void onPoiSelect(PoiItemExt poiItem);

        LatLonPoint getPresetLocation();

        void onPoiDelete();
    }

    public LocationSelectManager(View view, OnPoitionSelectedListener listener) {
        this.poiSelectedCallback = new LocationSelectPoiListener(this);
        this.anchorView = view;
        this.listener = listener;
        if (this.anchorView != null) {
            this.anchorView.setOnClickListener(new LocationPresetClickListener(this));
        }
    }

    public PoiItemExt getLocationInfo() {
        return currentPoiItem;
    }

    public String getLocationName() {
        return this.currentPoiItem != null ? this.currentPoiItem.getTitle() : null;
    }

    /**
     * The scheme is taken from the item's website field.
     */
    public String getLocationScheme() {
        return this.currentPoiItem != null ? this.currentPoiItem.getWebsite() : null;
    }

    public void openSelectPoi() {
        // The service is looked up once and cached; a failed lookup logs an error, returns without
        // opening anything and is tried again on the next call.
        if (this.poiSelectService == null) {
            this.poiSelectService = (PoiSelectService) AlipayApplication.getInstance().
                    getMicroApplicationContext().findServiceByInterface(PoiSelectService.class.getName());
        }

        if (this.poiSelectService == null) {
            SocialLogger.error("cm", "poiselectservice is null");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_hide_location", true);
        // Both coordinates must be non-zero to count as a preset; they are then sent and
        // located-city display is turned off. Example: (120.1, 0.0) is treated as no preset, so
        // show_located_city is true.
        if (this.longitude != 0.0D && this.latitude != 0.0D) {
            bundle.putDouble("longitude", this.longitude);
            bundle.putDouble("latitude", this.latitude);
            bundle.putBoolean("show_located_city", false);
        } else {
            bundle.putBoolean("show_located_city", true);
        }

        // The current item's title, address snippet, POI id and shop id are sent along with the
        // request.
        if (this.currentPoiItem != null) {
            bundle.putString("current_location_name", this.currentPoiItem.getTitle());
            bundle.putString("current_location_addr", this.currentPoiItem.getSnippet());
            bundle.putString("poi_id", this.currentPoiItem.getPoiId());
            bundle.putString("shop_id", this.currentPoiItem.getShopID());
        }

        this.poiSelectService.startPoiSelect(bundle, this.poiSelectedCallback);

    }

    public void resetPresetLocation() {
        this.longitude = 0.0D;
        this.latitude = 0.0D;
    }


    /**
     * Sets the item without opening the picker or calling the listener.
     */
    public void setCurrentPoiItemData(PoiItemExt currentPoiItem) {
        this.currentPoiItem = currentPoiItem;
    }

    public void setPresetLoc(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
