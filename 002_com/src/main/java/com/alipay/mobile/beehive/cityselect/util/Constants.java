/*
 * Holds the shared prefix for logging tags.
 */
package com.alipay.mobile.beehive.cityselect.util;

public class Constants {
    /*
     * tag专用于logging
     */
    public static final String BASE_TAG = "cityselect_";

}
