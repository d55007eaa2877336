/*
 * Holds a Wire protobuf request of three fields: a Location under tag 1 and two doubles under tags
 * 2 and 3. Fields are set through the copy constructor or one tag at a time through fillTagValue,
 * and equals and hashCode read the same three fields, so equal requests hash alike.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AvailableQueryRequest extends Message {

    /**
     * The fields are not initialised to these defaults, so an unset zoom level or accuracy reads
     * as null rather than 0.0.
     */
    public static final Double DEFAULT_ZOOMLEVEL = 0.0D;

    public static final Double DEFAULT_ACCURACY = 0.0D;

    public static final int TAG_CURRENTLOCATION = 1;

    public static final int TAG_ZOOMLEVEL = 2;

    public static final int TAG_ACCURACY = 3;

    @ProtoField(tag = 1)
    public Location currentLocation;

    @ProtoField(tag = 2, type = Datatype.DOUBLE)
    public Double zoomLevel;

    @ProtoField(tag = 3, type = Datatype.DOUBLE)
    public Double accuracy;

    public AvailableQueryRequest() {
    }

    /**
     * Copies references only, so the copy and the source share one Location object; a null source
     * leaves every field null.
     */
    public AvailableQueryRequest(AvailableQueryRequest builder) {
        super();
        if (builder != null) {
            this.currentLocation = builder.currentLocation;
            this.zoomLevel = builder.zoomLevel;
            this.accuracy = builder.accuracy;
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AvailableQueryRequest))
            return false;
        AvailableQueryRequest o = (AvailableQueryRequest) other;
        return equals(this.currentLocation, o.currentLocation)
                && equals(this.zoomLevel, o.zoomLevel) && equals(this.accuracy, o.accuracy);
    }

    /**
     * Each case relies on the TAG constant matching the ProtoField tag. An unknown number changes
     * nothing, and a value of the wrong type throws ClassCastException.
     */
    public final AvailableQueryRequest fillTagValue(int fieldNumber, Object fieldValue) {
        switch (fieldNumber) {
            case TAG_CURRENTLOCATION:
                currentLocation = (Location) fieldValue;
                break;
            case TAG_ZOOMLEVEL:
                zoomLevel = (Double) fieldValue;
                break;
            case TAG_ACCURACY:
                accuracy = (Double) fieldValue;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means "not yet computed". With no location and both doubles at 0.0 the real hash is
        // also 0, because Double 0.0 hashes to 0, so that hash is rebuilt on every call.
        if (result == 0) {
            result = currentLocation != null ? currentLocation.hashCode() : 0;
            result = result * 37 + (zoomLevel != null ? zoomLevel.hashCode() : 0);
            result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
