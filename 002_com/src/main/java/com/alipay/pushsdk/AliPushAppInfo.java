package com.alipay.pushsdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the app side tells the push service, parcelled in the "appinfo_parcelable" extra: why it
 * was sent (trigger: "0" start, "1" set user, "3" delete user, ...), the user's notify switch
 * state, the signed-in user and the client's ids, channel, product and version.
 */
public class AliPushAppInfo implements Parcelable {
    public static final Parcelable.Creator<AliPushAppInfo> CREATOR = new Parcelable.Creator<AliPushAppInfo>() {
        @Override
        public AliPushAppInfo createFromParcel(Parcel parcel) {
            return new AliPushAppInfo(parcel);
        }

        @Override
        public AliPushAppInfo[] newArray(int size) {
            return new AliPushAppInfo[size];
        }
    };

    private String trigger;
    private String state;
    private String userId;
    private String clientId;
    private String utdId;
    private String msptId;
    private String channelId;
    private String productId;
    private String version;

    public AliPushAppInfo() {
    }

    AliPushAppInfo(Parcel parcel) {
        trigger = parcel.readString();
        state = parcel.readString();
        userId = parcel.readString();
        clientId = parcel.readString();
        utdId = parcel.readString();
        msptId = parcel.readString();
        channelId = parcel.readString();
        productId = parcel.readString();
        version = parcel.readString();
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUtdId() {
        return utdId;
    }

    public String getMsptId() {
        return msptId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProductId() {
        return productId;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(trigger);
        parcel.writeString(state);
        parcel.writeString(userId);
        parcel.writeString(clientId);
        parcel.writeString(utdId);
        parcel.writeString(msptId);
        parcel.writeString(channelId);
        parcel.writeString(productId);
        parcel.writeString(version);
    }
}
