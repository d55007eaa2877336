/*
 * Holds the reply of the configuration call as a Wire protobuf message: a repeated list of
 * Experiment messages plus an identification code and a status code string. Fields are set
 * directly or per tag through fillTagValue, and the copy constructor, equals and hashCode each
 * cover all three fields in the same order.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ABTestConfigResponse extends Message {
    /**
     * The list uses tag 1 and the strings 8 and 9, the same numbering as the request's params,
     * product_name and identification_code.
     */
    public final static int TAG_EXPERIMENT_LIST = 1;
    public final static int TAG_IDENTIFICATION_CODE = 8;
    public final static int TAG_STATUS_CODE = 9;

    public final static List<Experiment> DEFAULT_EXPERIMENT_LIST = Collections.emptyList();
    public final static String DEFAULT_IDENTIFICATION_CODE = "";
    public final static String DEFAULT_STATUS_CODE = "";

    @ProtoField(tag = TAG_EXPERIMENT_LIST, label = Message.Label.REPEATED)
    public List<Experiment> experiment_list;

    @ProtoField(tag = TAG_IDENTIFICATION_CODE, type = Message.Datatype.STRING)
    public String identification_code;

    @ProtoField(tag = TAG_STATUS_CODE, type = Message.Datatype.STRING)
    public String status_code;

    public ABTestConfigResponse()
    {
    }

    public ABTestConfigResponse(ABTestConfigResponse source)
    {
        super();

        if(source == null)
            return;

        // The list goes through copyOf while the two strings are assigned directly, since String
        // values are immutable.
        this.experiment_list = copyOf(source.experiment_list);
        this.identification_code = source.identification_code;
        this.status_code = source.status_code;
    }

    public boolean equals(Object o)
    {
        // Compares the three fields in declaration order, stopping at the first mismatch;
        // instanceof also makes a null argument return false.
        return o == this || ((o instanceof ABTestConfigResponse) && equals(this.experiment_list, ((ABTestConfigResponse)o).experiment_list) && equals(this.identification_code, ((ABTestConfigResponse)o).identification_code) && equals(this.status_code, ((ABTestConfigResponse)o).status_code));
    }

    public ABTestConfigResponse fillTagValue(int paramInt, Object paramObject)
    {
        switch(paramInt){
        case TAG_IDENTIFICATION_CODE:
            this.identification_code = (String)paramObject;
            break;
        case TAG_STATUS_CODE:
            this.status_code = (String)paramObject;
            break;
        case TAG_EXPERIMENT_LIST:
            // Unlike the copy constructor, a list set by tag is stored through immutableCopyOf.
            this.experiment_list = immutableCopyOf((List<Experiment>)paramObject);
            break;
        }
        return this;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if(i == 0)
        {
            // A null list seeds the hash with 1 and null strings add 0, so an all-null response
            // hashes to 1*37*37 = 1369, the same value as an all-null request.
            i = this.experiment_list != null ? this.experiment_list.hashCode() : 1;
            i = i * 37 + (this.identification_code != null ? this.identification_code.hashCode() : 0);
            i = i * 37 + (this.status_code != null ? this.status_code.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
