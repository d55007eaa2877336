// Stand-in for the parts of the selrovel share SDK that the project does not hold (its openapi and
// message classes; the project holds the SDK's channel). No registry serves it. A share message, carried across the
// channel as a Parcelable; the stand-in carries no data of its own.
package com.selrovel.sdk.message;

import android.os.Parcel;
import android.os.Parcelable;

public class LWMessage implements Parcelable {
    public static final Parcelable.Creator<LWMessage> CREATOR = new Parcelable.Creator<LWMessage>() {
        public LWMessage createFromParcel(Parcel in) {
            return new LWMessage();
        }

        public LWMessage[] newArray(int size) {
            return new LWMessage[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
