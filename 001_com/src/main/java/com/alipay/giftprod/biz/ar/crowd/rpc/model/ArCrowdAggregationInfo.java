/*
 * Describes one aggregated crowd cluster as a Wire protobuf message: its Location centre, a count,
 * a radius and whether a merchant crowd is present. Tag numbers differ from the declaration order,
 * with count on tag 2 and radius on tag 3, so fillTagValue, the annotations and the TAG constants
 * must stay in step. Copying, equality and the cached hash follow the same pattern as the
 * aggregation request.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArCrowdAggregationInfo extends Message
{
    /**
     * Defaults of 0, 0 and false apply only to absent fields; instance fields start null.
     */
    public static final Integer DEFAULT_AGGREGATIONRADIUS;
    public static final Integer DEFAULT_COUNT;
    public static final Boolean DEFAULT_HASMERCHANTCROWD;
    public static final int TAG_AGGREGATIONCENTER = 1;
    public static final int TAG_AGGREGATIONRADIUS = 3;
    public static final int TAG_COUNT = 2;
    public static final int TAG_HASMERCHANTCROWD = 4;
    @ProtoField(tag=1)
    public Location aggregationCenter;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public Integer aggregationRadius;
    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public Integer count;
    @ProtoField(tag=4, type=Message.Datatype.BOOL)
    public Boolean hasMerchantCrowd;

    public ArCrowdAggregationInfo()
    {
    }

    /**
     * Copies references field by field; the Location centre is shared with the source, and a null
     * argument yields an all-null instance.
     */
    public ArCrowdAggregationInfo(ArCrowdAggregationInfo info)
    {
        super();
        if (info != null)
        {
            this.aggregationCenter = info.aggregationCenter;
            this.count = info.count;
            this.aggregationRadius = info.aggregationRadius;
            this.hasMerchantCrowd = info.hasMerchantCrowd;
        }

        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof ArCrowdAggregationInfo))
            return false;
        ArCrowdAggregationInfo info = (ArCrowdAggregationInfo)other;
        return equals(this.aggregationCenter, info.aggregationCenter) && equals(this.count, info.count) && equals(this.aggregationRadius, info.aggregationRadius) && equals(this.hasMerchantCrowd, info.hasMerchantCrowd);
    }

    /**
     * Case 2 is count and case 3 is radius, the reverse of AggregationQueryRequest, where radius
     * is tag 2; unknown tags fall through with no change.
     */
    public final ArCrowdAggregationInfo fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.aggregationCenter = ((Location)value);
            break;
        case 2:
            this.count = ((Integer)value);
            break;
        case 3:
            this.aggregationRadius = ((Integer)value);
            break;
        case 4:
            this.hasMerchantCrowd = ((Boolean)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Hash terms run centre, count, radius, flag with multiplier 37; the cached value is not
        // refreshed after field changes.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.aggregationCenter != null ? this.aggregationCenter.hashCode() : 0;
            result = result * 37 + (this.count != null ? this.count.hashCode() : 0);
            result = result * 37 + (this.aggregationRadius != null ? this.aggregationRadius.hashCode() : 0);
            result = result * 37 + (this.hasMerchantCrowd != null ? this.hasMerchantCrowd.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    static
    {
        DEFAULT_COUNT = Integer.valueOf(0);
        DEFAULT_AGGREGATIONRADIUS = Integer.valueOf(0);
        DEFAULT_HASMERCHANTCROWD = Boolean.valueOf(false);
    }
}
