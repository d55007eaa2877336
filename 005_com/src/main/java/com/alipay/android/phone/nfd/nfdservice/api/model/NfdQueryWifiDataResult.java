/*
 * Carries the outcome of a Wi-Fi data query: a success flag, whether the result was returned
 * locally, and a time cost. It can be passed across processes as a Parcelable. Each boolean
 * travels as a single byte, 1 or 0, written before the int.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NfdQueryWifiDataResult implements Parcelable {

    public static final Parcelable.Creator<NfdQueryWifiDataResult> CREATOR = new NfdQueryWifiDataResultCreator();
    public static final int FAIL = -1;
    public static final int SUCCESS = 0;
    public boolean localReturn;
    public boolean success;
    public int timeCost;

    public NfdQueryWifiDataResult() {
    }

    /**
     * Any nonzero byte reads back as true. The bytes must be read in the writer's order: success
     * first, then localReturn.
     */
    private NfdQueryWifiDataResult(Parcel parcel) {
        boolean trueValue = true;
        boolean flag = parcel.readByte() != 0;
        this.success = flag;
        flag = parcel.readByte() != 0 ? trueValue : false;
        this.localReturn = flag;
        this.timeCost = parcel.readInt();
    }

    /**
     * Package-visible entry to the private Parcel constructor, so that the creator in this package
     * can reach it. The byte argument is ignored.
     */
    NfdQueryWifiDataResult(Parcel parcel, byte unused) {
        this(parcel);
    }

    public NfdQueryWifiDataResult(boolean success, boolean localReturn, int timeCost) {
        this.success = success;
        this.localReturn = localReturn;
        this.timeCost = timeCost;
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("NfdQueryWifiDataResult{success=");
        stringBuilder.append(this.success).append(", localReturn=").append(this.localReturn);
        stringBuilder.append(", timeCost=").append(this.timeCost).append('}');
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel parcel, int n) {
        int flagByte = this.success ? 1 : 0;
        parcel.writeByte((byte)flagByte);
        flagByte = this.localReturn ? 1 : 0;
        parcel.writeByte((byte)flagByte);
        parcel.writeInt(this.timeCost);
    }
}
