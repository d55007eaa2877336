/*
 * Serializable place record with address, id, coordinates and naming fields, carried by
 * ImageObject and SocialMediaMessage; it holds no logic.
 */
package com.alipay.mobile.personalbase.share.inner;

import java.io.Serializable;

public class Location implements Serializable {
    public String address;
    public String uid;
    public double longitude;
    public double latitude;
    public String name;
    public String locationName;
    public String locationScheme;
    public String shopid;
}
