/*
 * Rebuilds DownloadRequest objects from a Parcel for its CREATOR field through the package-private
 * constructor, and allocates typed arrays.
 */
package com.alipay.mobile.framework.service.ext.download;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadRequestCreator implements Parcelable.Creator<DownloadRequest> {
    @Override
    public final DownloadRequest createFromParcel(Parcel in) {
        return new DownloadRequest(in);
    }

    @Override
    public final DownloadRequest[] newArray(int size) {
        return new DownloadRequest[size];
    }

}
