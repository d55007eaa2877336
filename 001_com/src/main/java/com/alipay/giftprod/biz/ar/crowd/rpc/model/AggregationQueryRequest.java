/*
 * Holds a Wire protobuf request for aggregating points around a centre: a Location centre, an
 * int32 radius, an int64 timestamp, and double zoom level and accuracy, each bound to a fixed tag.
 * fillTagValue writes a field by its tag number. The copy constructor takes field references from
 * another request. equals and hashCode compare all five fields through the Message helpers, and
 * the hash is cached in the inherited hashCode field.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AggregationQueryRequest extends Message
{
    /**
     * Default values for absent fields; no field is initialised from them, so a new instance has
     * every field null.
     */
    public static final Double DEFAULT_ACCURACY;
    public static final Integer DEFAULT_AGGREGATIONRADIUS;
    public static final Long DEFAULT_TIMESTAMP;
    public static final Double DEFAULT_ZOOMLEVEL;
    /**
     * Tag numbers must match the annotations below and the remote schema; renumbering one changes
     * how that field is encoded.
     */
    public static final int TAG_ACCURACY = 5;
    public static final int TAG_AGGREGATIONCENTER = 1;
    public static final int TAG_AGGREGATIONRADIUS = 2;
    public static final int TAG_TIMESTAMP = 3;
    public static final int TAG_ZOOMLEVEL = 4;
    @ProtoField(tag = 5, type=Message.Datatype.DOUBLE)
    public Double accuracy;
    @ProtoField(tag = 1)
    public Location aggregationCenter;
    @ProtoField(tag = 2, type=Message.Datatype.INT32)
    public Integer aggregationRadius;
    @ProtoField(tag = 3, type=Message.Datatype.INT64)
    public Long timestamp;
    @ProtoField(tag = 4, type=Message.Datatype.DOUBLE)
    public Double zoomLevel;

    public AggregationQueryRequest()
    {
    }

    /**
     * Copies field references, so aggregationCenter is the same Location instance in both
     * requests; a null argument leaves every field null.
     */
    public AggregationQueryRequest(AggregationQueryRequest request)
    {
        super();
        if (request != null)
        {
            this.aggregationCenter = request.aggregationCenter;
            this.aggregationRadius = request.aggregationRadius;
            this.timestamp = request.timestamp;
            this.zoomLevel = request.zoomLevel;
            this.accuracy = request.accuracy;
        }

        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof AggregationQueryRequest))
            return false;
        AggregationQueryRequest request = (AggregationQueryRequest)other;
        return equals(this.aggregationCenter, request.aggregationCenter) && equals(this.aggregationRadius, request.aggregationRadius) && equals(this.timestamp, request.timestamp) && equals(this.zoomLevel, request.zoomLevel) && equals(this.accuracy, request.accuracy);
    }

    /**
     * Sets the field for a tag number and returns this for chaining; an unknown tag is ignored,
     * and a value of the wrong type throws ClassCastException at the cast.
     */
    public final AggregationQueryRequest fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.aggregationCenter = ((Location)value);
            break;
        case 2:
            this.aggregationRadius = ((Integer)value);
            break;
        case 3:
            this.timestamp = ((Long)value);
            break;
        case 4:
            this.zoomLevel = ((Double)value);
            break;
        case 5:
            this.accuracy = ((Double)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // The hash is computed once and cached; a field changed after the first call is not
        // reflected, and a hash that happens to be 0 is recomputed on each call.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.aggregationCenter != null ? this.aggregationCenter.hashCode() : 0;
            result = result * 37 + (this.aggregationRadius != null ? this.aggregationRadius.hashCode() : 0);
            result = result * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
            result = result * 37 + (this.zoomLevel != null ? this.zoomLevel.hashCode() : 0);
            result = result * 37 + (this.accuracy != null ? this.accuracy.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    static
    {
        DEFAULT_AGGREGATIONRADIUS = Integer.valueOf(0);
        DEFAULT_TIMESTAMP = Long.valueOf(0L);
        DEFAULT_ZOOMLEVEL = Double.valueOf(0.0D);
        DEFAULT_ACCURACY = Double.valueOf(0.0D);
    }
}
