/*
 * Parcelable holder for a registration account with its country code and country name, so they can
 * travel in an Intent or Bundle. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: registAccount, country, countryName.
 */
package com.ali.user.mobile.register;

import android.os.Parcel;
import android.os.Parcelable;

public class RegistParam implements Parcelable {

    public String registAccount;
    public String countryName;
    public String country;

    public RegistParam(){
    }
    public RegistParam(Parcel parcel){
        this.registAccount = parcel.readString();
        this.country = parcel.readString();
        this.countryName = parcel.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.registAccount);
        dest.writeString(this.country);
        dest.writeString(this.countryName);
    }
    /**
     * CREATOR is what Android uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        public RegistParam createFromParcel(Parcel p) {
            return new RegistParam(p);
        }
        public RegistParam[] newArray(int size) {
            return new RegistParam[size];
        }
    };
}
