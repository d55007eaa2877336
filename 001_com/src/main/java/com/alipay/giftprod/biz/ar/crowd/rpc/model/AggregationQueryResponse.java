/*
 * Carries the Wire protobuf result of an aggregation query: a success flag, result code,
 * description and view strings, and a repeated list of ArModelInfo entries. As with the request,
 * fillTagValue fills fields by tag, the copy constructor duplicates another response, and equals
 * and hashCode walk all five fields with a cached hash.
 */
package com.alipay.giftprod.biz.ar.crowd.rpc.model;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AggregationQueryResponse extends Message
{
    /**
     * The empty-list default and the empty-string defaults describe absent fields only; a fresh
     * response keeps success, the strings and the list null.
     */
    public static final List<ArModelInfo> DEFAULT_ARMODELINFOS = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_ARMODELINFOS = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;

    @ProtoField(label=Message.Label.REPEATED, tag=5)
    public List<ArModelInfo> arModelInfos;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public String resultCode;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public String resultView;
    @ProtoField(tag=1, type=Message.Datatype.BOOL)
    public Boolean success;

    public AggregationQueryResponse()
    {
    }

    public AggregationQueryResponse(AggregationQueryResponse response)
    {
        super();
        if (response != null)
        {
            this.success = response.success;
            this.resultCode = response.resultCode;
            this.resultDesc = response.resultDesc;
            this.resultView = response.resultView;
            // Only the list is passed through Message.copyOf instead of being assigned directly;
            // the other fields share references with the source.
            this.arModelInfos = copyOf(response.arModelInfos);
        }

        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof AggregationQueryResponse))
            return false;
        AggregationQueryResponse response = (AggregationQueryResponse)other;
        return equals(this.success, response.success) && equals(this.resultCode, response.resultCode) && equals(this.resultDesc, response.resultDesc) && equals(this.resultView, response.resultView) && equals(this.arModelInfos, response.arModelInfos);
    }

    /**
     * Tag 5 expects a List and stores the result of immutableCopyOf rather than the given list;
     * other tags are cast and assigned as they are, and unknown tags are ignored.
     */
    public final AggregationQueryResponse fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.success = ((Boolean)value);
            break;
        case 2:
            this.resultCode = ((String)value);
            break;
        case 3:
            this.resultDesc = ((String)value);
            break;
        case 4:
            this.resultView = ((String)value);
            break;
        case 5:
            this.arModelInfos = immutableCopyOf((List)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Cached like the other messages' hashes, so it does not follow field changes made after
        // the first call.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.success != null ? this.success.hashCode() : 0;
            result = result * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            result = result * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            result = result * 37 + (this.resultView != null ? this.resultView.hashCode() : 0);
            // a missing list hashes as 1
            result = result * 37 + (this.arModelInfos != null ? this.arModelInfos.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
