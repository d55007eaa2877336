package com.alipay.mobile.beehive.poiselect.util;

import android.graphics.Bitmap;

/**
 * 
 * Service Data Callback Listener
 *
 */
public interface MapServiceListener {

    /**
     * 
     * The user location has changed.
     * 
     * @param lat latitude
     * @param lon longitude
     */
    public void onLocationUpdate(double lat, double lon);

   /**
    * 
    * Called when location sharing stops.
    *
    */
    public void onLocationSharingStop(boolean clearLocation);

    /**
     * Receives a map thumbnail together with an output file path and the latitude and longitude
     * passed with it.
     */
    public void onGetMapThumbnail(Bitmap thumbnail, String outFilePath, double latitude, double longitude);

}
