package com.alipay.mobile.beehive.poiselect.api;

/**
 * Told what the user picked in the point-of-interest picker.
 */
public interface OnPoiSelectedListener {
    void onPoiSelected(PoiItemExt poiItem);

    /**
     * The user chose not to show a location.
     */
    void onHideLocationSelected();
}
