/*
 * Holds one place as a Wire protobuf message with five fields (id, longitude, latitude, name,
 * description) under tags 1 to 5, and lets it pass between Android components as a Parcelable. The
 * TAG_ constants mirror the @ProtoField tags, so fillTagValue can set a field by tag number.
 * equals and hashCode both cover all five fields, and the hash is cached in the inherited hashCode
 * field. writeToParcel and the Parcel constructor must keep the same field order, because CREATOR
 * rebuilds instances through that constructor.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * 定位信息
 */
public final class Location extends Message implements Parcelable {

    /**
     * Defaults for absent fields; in this class only the two coordinate defaults are read, by
     * writeToParcel, to stand in for null.
     */
    public static final String DEFAULT_PID = "";
    /** 经纬度 */
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0);
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0);
    public static final String DEFAULT_NAME = "";
    /** 位置描述 */
    public static final String DEFAULT_ADDRESS = "";
    
    public static final int TAG_PID = 1;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_NAME = 4;
    public static final int TAG_ADDRESS = 5;
    
    /** 位置id */
    @ProtoField(tag = 1, type = STRING)
    public String pid;
    
    /** 经纬度 */
    @ProtoField(tag = 2, type = DOUBLE)
    public Double longitude;

    /**
     * Pairs with longitude; a null value is written to a parcel as 0.0 and so reads back as 0.0,
     * not null.
     */
    @ProtoField(tag = 3, type = DOUBLE)
    public Double latitude;
    
    /** 名称 */
    @ProtoField(tag = 4, type = STRING)
    public String name;

    /** 位置描述 */
    @ProtoField(tag = 5, type = STRING)
    public String address;
    
    public Location() {
    }

    /**
     * Reads in the exact order writeToParcel writes: pid, longitude, latitude, name, address. The
     * doubles come back as primitives and are boxed, so coordinates are never null after this
     * constructor.
     */
    protected Location(Parcel in) {
        this.pid = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.name = in.readString();
        this.address = in.readString();
    }

    /**
     * Shallow copy of all five fields; a null source leaves every field null, as after the no-arg
     * constructor.
     */
    public Location(Location location) {
        super();
        if (location != null) {
            this.pid = location.pid;
            this.longitude = location.longitude;
            this.latitude = location.latitude;
            this.name = location.name;
            this.address = location.address;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(object instanceof Location)) {
            return false;
        }
        
        Location location = (Location) object;
        // Compares field by field through the inherited two-argument helper from Message, over the
        // same fields hashCode uses, so equal objects hash alike.
        return equals(this.pid, location.pid) &&
                equals(this.longitude, location.longitude) &&
                equals(this.latitude, location.latitude) &&
                equals(this.name, location.name) &&
                equals(this.address, location.address);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result and 0 means not yet computed, so an
        // all-null Location, whose hash is 0, is recomputed on every call. Once a nonzero hash is
        // cached, later field changes, for example through fillTagValue, are not reflected in it.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // With only name set to "a" (hash 97), the name step gives 97 and the address step
            // gives 97 * 37 = 3589.
            int result = (pid != null ? pid.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            this.hashCode = hashCode = result;
        }
        return hashCode;
    }

    /**
     * Sets the field whose TAG_ number matches and returns this so calls can be chained. An
     * unknown tag changes nothing, a null value clears the field, and a value of the wrong type
     * throws ClassCastException.
     */
    public Location fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_PID:
                this.pid = (String) object;
                break;
            case TAG_LONGITUDE:
                this.longitude = (Double) object;
                break;
            case TAG_LATITUDE:
                this.latitude = (Double) object;
                break;
            case TAG_NAME:
                this.name = (String) object;
                break;
            case TAG_ADDRESS:
                this.address = (String) object;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        // writeDouble takes a primitive, so null coordinates are replaced by their 0.0 defaults;
        // strings are written as they are, including null.
        dest.writeDouble(longitude != null ? longitude : DEFAULT_LONGITUDE);
        dest.writeDouble(latitude != null ? latitude : DEFAULT_LATITUDE);
        dest.writeString(name);
        dest.writeString(address);
    }

    /**
     * Android reads this static CREATOR to rebuild Location objects from a parcel; newArray only
     * allocates an empty array.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {

        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
