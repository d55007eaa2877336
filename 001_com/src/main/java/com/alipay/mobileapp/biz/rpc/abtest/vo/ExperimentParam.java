/*
 * Carries one experiment parameter as a key/value string pair, used as an element of
 * Experiment.params; it mirrors ClientParam field for field, with the same tags 8 and 9, copy
 * constructor, per-tag setter, equality and hashing.
 */
package com.alipay.mobileapp.biz.rpc.abtest.vo;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ExperimentParam extends Message {
    public final static int TAG_KEY = 8;
    public final static int TAG_VALUE = 9;

    public final static String DEFAULT_KEY = "";
    public final static String DEFAULT_VALUE = "";

    @ProtoField(tag = TAG_KEY, type = Message.Datatype.STRING)
    public String key;

    @ProtoField(tag = TAG_VALUE, type = Message.Datatype.STRING)
    public String value;

    public ExperimentParam()
    {
    }

    public ExperimentParam(ExperimentParam source)
    {
        super();
        
        // A null source yields a pair with both fields null.
        if(source == null)
            return;

        this.key = source.key;
        this.value = source.value;
    }

    public boolean equals(Object o)
    {
        return o == this || ((o instanceof ExperimentParam) && equals(this.key, ((ExperimentParam)o).key) && equals(this.value, ((ExperimentParam)o).value));
    }

    /**
     * Returns this; tags other than TAG_KEY and TAG_VALUE are ignored.
     */
    public ExperimentParam fillTagValue(int paramInt, Object paramObject)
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
            // For key "a" and value null: 97*37 + 0 = 3589; two null fields give 0, which is never
            // cached.
            i = this.key != null ? this.key.hashCode() : 0;
            i = i * 37 + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
