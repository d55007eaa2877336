// Stand-in for the parts of the selrovel share SDK that the project does not hold (its openapi and
// message classes; the project holds the SDK's channel). No registry serves it. The account a share request is
// sent for, carried across the channel as a Parcelable; the stand-in carries no data of its own.
package com.selrovel.sdk.openapi;

import android.os.Parcel;
import android.os.Parcelable;

public class LWAPIAccount implements Parcelable {
    public static final Parcelable.Creator<LWAPIAccount> CREATOR = new Parcelable.Creator<LWAPIAccount>() {
        public LWAPIAccount createFromParcel(Parcel in) {
            LWAPIAccount account = new LWAPIAccount();
            account.readFromParcel(in);
            return account;
        }

        public LWAPIAccount[] newArray(int size) {
            return new LWAPIAccount[size];
        }
    };

    public void readFromParcel(Parcel in) {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
