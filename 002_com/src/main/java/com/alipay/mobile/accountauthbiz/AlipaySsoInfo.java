package com.alipay.mobile.accountauthbiz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sign-in the wallet shares with another app of the same maker: a is the login id, b the user
 * id, c the head image and d the sso token. Fields go into the parcel in that order.
 */
public class AlipaySsoInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AlipaySsoInfoCreator();

    public String a;
    public String b;
    public String c;
    public String d;

    public AlipaySsoInfo() {
    }

    AlipaySsoInfo(Parcel source) {
        a = source.readString();
        b = source.readString();
        c = source.readString();
        d = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
    }
}
