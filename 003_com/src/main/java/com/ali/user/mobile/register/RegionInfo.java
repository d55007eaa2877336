package com.ali.user.mobile.register;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the region list of registration: the country or region with its calling code,
 * domain and the pattern its phone numbers must match. mCharacter is the group letter, shown as a
 * header only on the group's first row (isDisplayLetter).
 */
public class RegionInfo implements Parcelable {
    public String mCharacter;
    public boolean isDisplayLetter;
    public String mRegionName;
    public String mRegionNumber;
    public String mDomain;
    public String mRegularExpression;

    /**
     * Rebuilds a row written by writeToParcel, so the region list can go to the region screen in
     * an intent.
     */
    public static final Creator<RegionInfo> CREATOR = new Creator<RegionInfo>() {
        @Override
        public RegionInfo createFromParcel(Parcel in) {
            RegionInfo info = new RegionInfo();
            info.mCharacter = in.readString();
            info.isDisplayLetter = in.readInt() != 0;
            info.mRegionName = in.readString();
            info.mRegionNumber = in.readString();
            info.mDomain = in.readString();
            info.mRegularExpression = in.readString();
            return info;
        }

        @Override
        public RegionInfo[] newArray(int size) {
            return new RegionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCharacter);
        dest.writeInt(isDisplayLetter ? 1 : 0);
        dest.writeString(mRegionName);
        dest.writeString(mRegionNumber);
        dest.writeString(mDomain);
        dest.writeString(mRegularExpression);
    }
}
