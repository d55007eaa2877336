package com.alipay.mobile.beehive.cityselect.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A city of the city selector: its name, province, area code, pinyin, whether it is on the
 * mainland, and the caller's own keys in bizmap.
 */
public class CityVO implements Parcelable, Serializable {
    public String city;
    public String province;
    public String adCode;
    public String pinyin;
    public boolean isMainLand;
    public HashMap<String, String> bizmap;

    public CityVO() {
    }

    @SuppressWarnings("unchecked")
    protected CityVO(Parcel in) {
        city = in.readString();
        province = in.readString();
        adCode = in.readString();
        pinyin = in.readString();
        isMainLand = in.readByte() != 0;
        bizmap = (HashMap<String, String>) in.readSerializable();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(adCode);
        dest.writeString(pinyin);
        dest.writeByte((byte) (isMainLand ? 1 : 0));
        dest.writeSerializable(bizmap);
    }

    public static final Creator<CityVO> CREATOR = new Creator<CityVO>() {
        public CityVO createFromParcel(Parcel in) {
            return new CityVO(in);
        }

        public CityVO[] newArray(int size) {
            return new CityVO[size];
        }
    };
}
