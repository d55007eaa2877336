/*
 * Holds the configuration request as a Wire protobuf message: a repeated list of ClientParam
 * key/value pairs plus two strings. Fields are set either directly or one tag at a time through
 * fillTagValue, whose switch uses the same TAG constants as the ProtoField annotations. The copy
 * constructor, equals and hashCode all cover the same three fields, and hashCode caches its result
 * in the inherited hashCode field.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ABTestConfigRequest extends Message {
    /**
     * Each tag number appears both in an annotation and in fillTagValue's switch, so changing a
     * constant here moves both together.
     */
    public final static int TAG_PARAMS = 1;
    public final static int TAG_PRODUCT_NAME = 8;
    public final static int TAG_IDENTIFICATION_CODE = 9;

    public final static List<ClientParam> DEFAULT_PARAMS = Collections.emptyList();
    public final static String DEFAULT_PRODUCT_NAME = "";
    public final static String DEFAULT_IDENTIFICATION_CODE = "";

    @ProtoField(tag = TAG_PARAMS, label = Message.Label.REPEATED)
    public List<ClientParam> params;

    @ProtoField(tag = TAG_PRODUCT_NAME, type = Message.Datatype.STRING)
    public String product_name;

    @ProtoField(tag = TAG_IDENTIFICATION_CODE, type = Message.Datatype.STRING)
    public String identification_code;

    public ABTestConfigRequest()
    {
    }

    public ABTestConfigRequest(ABTestConfigRequest source)
    {
        super();

        // A null source leaves every field null rather than throwing.
        if(source == null)
            return;

        this.params = copyOf(source.params);
        this.product_name = source.product_name;
        this.identification_code = source.identification_code;
    }

    public boolean equals(Object o)
    {
        return o == this || ((o instanceof ABTestConfigRequest) && equals(this.params, ((ABTestConfigRequest)o).params) && equals(this.product_name, ((ABTestConfigRequest)o).product_name) && equals(this.identification_code, ((ABTestConfigRequest)o).identification_code));
    }

    /**
     * Returns this so calls can be chained; a tag not in the switch is ignored, and a value of the
     * wrong type throws ClassCastException.
     */
    public ABTestConfigRequest fillTagValue(int paramInt, Object paramObject)
    {
        switch(paramInt){
        case TAG_PRODUCT_NAME:
            this.product_name = (String)paramObject;
            break;
        case TAG_IDENTIFICATION_CODE:
            this.identification_code = (String)paramObject;
            break;
        case TAG_PARAMS:
            this.params = immutableCopyOf((List<ClientParam>)paramObject);
            break;
        }
        return this;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if(i == 0)
        {
            // With all fields null the result is 1, then 1*37 = 37, then 37*37 = 1369; a computed
            // 0 looks the same as "not cached" and is recomputed on each call.
            i = this.params != null ? this.params.hashCode() : 1;
            i = i * 37 + (this.product_name != null ? this.product_name.hashCode() : 0);
            i = i * 37 + (this.identification_code != null ? this.identification_code.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
