/*
 * Parcelable.Creator for MemoryStats: createFromParcel rebuilds one instance from a Parcel, and
 * newArray makes a null-filled array of the given size.
 */
package com.alipay.android.phone.mobilesdk.apm.memory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of MemoryStats
 *
 */
final class MemoryStatsCreator implements Parcelable.Creator<MemoryStats> {

    @Override
    public final MemoryStats createFromParcel(Parcel parcel) {
        return new MemoryStats(parcel, (byte) 0);
    }

    @Override
    public final MemoryStats[] newArray(int size) {
        return new MemoryStats[size];
    }
}
