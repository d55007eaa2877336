package com.alipay.mobile.beehive.poiselect.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the point-of-interest picker starts from: the preset point (name, address, place, ids),
 * the search keyword and hint, and which extra choices it shows.
 */
public class PoiSelectParams implements Parcelable {
    public static final Creator<PoiSelectParams> CREATOR = new PoiSelectParamsCreator();

    public String title;
    public String name;
    public String addr;
    public String city;
    public String keyword;
    public String searchHint;
    public String appKey;
    public String poiId;
    public String shopId;
    public double latitude = -999999d;
    public double longitude = -999999d;
    public boolean showLocatedCity;
    public boolean showHideLocation;

    public PoiSelectParams() {
    }

    /**
     * Reads the params from the extras of the intent that started the picker.
     */
    public PoiSelectParams(Bundle extras) {
        title = extras.getString("title");
        name = extras.getString("current_location_name");
        addr = extras.getString("current_location_addr");
        city = extras.getString("city");
        keyword = extras.getString("keyword");
        searchHint = extras.getString("searchHint");
        appKey = extras.getString("appKey");
        poiId = extras.getString("poi_id");
        shopId = extras.getString("shop_id");
        latitude = extras.getDouble("latitude", latitude);
        longitude = extras.getDouble("longitude", longitude);
        showLocatedCity = extras.getBoolean("show_located_city", false);
        showHideLocation = extras.getBoolean("show_hide_location", false);
    }

    PoiSelectParams(Parcel in) {
        title = in.readString();
        name = in.readString();
        addr = in.readString();
        city = in.readString();
        keyword = in.readString();
        searchHint = in.readString();
        appKey = in.readString();
        poiId = in.readString();
        shopId = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        showLocatedCity = in.readByte() != 0;
        showHideLocation = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(addr);
        dest.writeString(city);
        dest.writeString(keyword);
        dest.writeString(searchHint);
        dest.writeString(appKey);
        dest.writeString(poiId);
        dest.writeString(shopId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (showLocatedCity ? 1 : 0));
        dest.writeByte((byte) (showHideLocation ? 1 : 0));
    }
}
