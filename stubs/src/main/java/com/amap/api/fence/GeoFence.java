// Stand-in for the map SDK's geofence (outside SDK, not served by any public registry). The project
// calls none of its members: it only comes out of a Bundle, so it is Parcelable with its id.
package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoFence implements Parcelable {
    private String fenceId;

    public GeoFence() {
    }

    protected GeoFence(Parcel in) {
        this.fenceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fenceId);
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            return new GeoFence(in);
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
