package com.alipay.android.phone.mobilecommon.dynamicrelease.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a processor handled a dynamic release. Across processes it travels as its ordinal.
 */
public enum DynamicReleaseProcessResult implements Parcelable {
    SUCCESS,
    SUCCESS_NEED_RESTART,
    FAILED,
    NOT_PROCESSED,
    EXCEPTION;

    public static final Parcelable.Creator<DynamicReleaseProcessResult> CREATOR = new ProcessResultCreator();

    /**
     * The result whose ordinal is value; a value out of range gives EXCEPTION.
     */
    public static DynamicReleaseProcessResult valueOf(int value) {
        DynamicReleaseProcessResult[] results = values();
        if (value >= 0 && value < results.length) {
            return results[value];
        }
        return EXCEPTION;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
