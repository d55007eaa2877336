/*
 * Describes one nearby Wi-Fi service record that is both an ORMLite table row and an Android
 * Parcelable. The same seven fields are stored as columns and also written to and read from a
 * Parcel. The sign field is the table's primary key, and the string constants give the column
 * names. writeToParcel and the Parcel constructor must keep one field order.
 */
package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "NearbyWifiServiceInfo")
public class NearbyWifiServiceInfo implements Parcelable {

    /**
     * Column-name constants; each one equals its field's name, which ORMLite uses as the column
     * name when DatabaseField names none.
     */
    public static final String ADDRESS = "address";
    public static final Parcelable.Creator<NearbyWifiServiceInfo> CREATOR = new NearbyWifiServiceInfoCreator();
    public static final String DISTANCE = "distance";
    public static final String LATITUDE = "latitude";
    public static final String LOGOURL = "logoUrl";
    public static final String LONGITUDE = "longitude";
    public static final String NAME = "name";
    public static final String SIGN = "sign";
    @DatabaseField
    private String address;
    @DatabaseField
    private int distance;
    @DatabaseField
    private String latitude;
    @DatabaseField
    private String logoUrl;
    @DatabaseField
    private String longitude;
    @DatabaseField
    private String name;
    /**
     * Primary key: storing a second record with the same sign addresses the same row instead of
     * adding a new one.
     */
    @DatabaseField(id = true)
    private String sign;

    /**
     * ORMLite uses this no-argument constructor to build objects for rows read from the table.
     */
    public NearbyWifiServiceInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: sign, name, address,
     * distance, logoUrl, longitude, latitude. A change to one side must be made in the other.
     */
    public NearbyWifiServiceInfo(Parcel parcel) {
        this.sign = parcel.readString();
        this.name = parcel.readString();
        this.address = parcel.readString();
        this.distance = parcel.readInt();
        this.logoUrl = parcel.readString();
        this.longitude = parcel.readString();
        this.latitude = parcel.readString();
    }

    public int describeContents() {
        return 0;
    }

    public int getDistance() {
        return this.distance;
    }

    public String getName() {
        return this.name;
    }

    public String getSign() {
        return this.sign;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("sign=");
        stringBuilder.append(this.sign).append(", name=").append(this.name).append(", address=");
        stringBuilder.append(this.address).append(", distance=").append(this.distance).append(", logoUrl=");
        stringBuilder.append(this.logoUrl).append(", longitude=").append(this.longitude).append(", latitude=");
        stringBuilder.append(this.latitude);
        return stringBuilder.toString();
    }

    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.sign);
        parcel.writeString(this.name);
        parcel.writeString(this.address);
        parcel.writeInt(this.distance);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.longitude);
        parcel.writeString(this.latitude);
    }
}
