package com.alipay.mobile.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Login information passed between components in a Parcel. LoginInfoCreator builds it through
 * LoginInfo(Parcel).
 */
public class LoginInfo implements Parcelable {
    public static final Parcelable.Creator<LoginInfo> CREATOR = new LoginInfoCreator();

    public LoginInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
