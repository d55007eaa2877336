/*
 * Carries one client-side key/value string pair as a Wire protobuf message, used as an element of
 * ABTestConfigRequest.params; fields are set directly or by tag through fillTagValue, and equality
 * and hashing cover both strings.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ClientParam extends Message {
    public final static int TAG_KEY = 8;
    public final static int TAG_VALUE = 9;

    public final static String DEFAULT_KEY = "";
    public final static String DEFAULT_VALUE = "";

    @ProtoField(tag = TAG_KEY, type = Message.Datatype.STRING)
    public String key;

    @ProtoField(tag = TAG_VALUE, type = Message.Datatype.STRING)
    public String value;

    public ClientParam()
    {
    }

    public ClientParam(ClientParam source)
    {
        super();

        if(source == null)
            return;

        this.key = source.key;
        this.value = source.value;
    }

    public boolean equals(Object o)
    {
        return o == this || ((o instanceof ClientParam) && equals(this.key, ((ClientParam)o).key) && equals(this.value, ((ClientParam)o).value));
    }

    /**
     * Tags other than TAG_KEY and TAG_VALUE are ignored; a non-String value throws
     * ClassCastException; returns this for chaining.
     */
    public ClientParam fillTagValue(int paramInt, Object paramObject)
    {
        switch(paramInt){
        case TAG_KEY:
            this.key = (String)paramObject;
            break;
        case TAG_VALUE:
            this.value = (String)paramObject;
            break;
        }
        return this;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if(i == 0)
        {
            // Both fields null give 0*37 + 0 = 0, which leaves the cache at 0, so such a pair
            // recomputes its hash on every call.
            i = this.key != null ? this.key.hashCode() : 0;
            i = i * 37 + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
