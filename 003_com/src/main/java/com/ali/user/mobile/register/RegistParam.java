/*
 * Parcelable holder for a registration account, its country code and its country name, so they can
 * travel in Intents or Bundles. The reading constructor and writeToParcel must keep the same field
 * order.
 */
package com.ali.user.mobile.register;

import android.os.Parcel;
import android.os.Parcelable;

public class RegistParam implements Parcelable {

    public static final Parcelable.Creator<RegistParam> CREATOR = new Parcelable.Creator<RegistParam>() {
        @Override
        public final RegistParam createFromParcel(Parcel parcel) {
            return new RegistParam(parcel);
        }

        @Override
        public final RegistParam[] newArray(int i) {
            return new RegistParam[i];
        }
    };
    public String country;
    public String countryName;
    public String registAccount;

    public RegistParam() {
    }

    /**
     * The read order (registAccount, country, countryName) must match writeToParcel exactly, or
     * the fields come back swapped.
     */
    public RegistParam(Parcel parcel) {
        registAccount = parcel.readString();
        country = parcel.readString();
        countryName = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(registAccount);
        parcel.writeString(country);
        parcel.writeString(countryName);
    }
}
