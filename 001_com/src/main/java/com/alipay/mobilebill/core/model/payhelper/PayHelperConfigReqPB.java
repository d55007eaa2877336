/*
 * Wire protobuf request with one string field, dataType, sent to fetch the pay-helper
 * configuration that comes back as PayHelperConfigResPB. The field can be set directly or by tag
 * through fillTagValue. Equality and hashing depend only on dataType.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取营销配置
 */
public final class PayHelperConfigReqPB extends Message
{

    /**
     * The empty default is for readers of dataType; the field itself starts null.
     */
    public static final String DEFAULT_DATATYPE = "";
    public static final int TAG_DATATYPE = 1;

    /**
     * 数据类型
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String  dataType;

    public PayHelperConfigReqPB(){
    }

    public PayHelperConfigReqPB(PayHelperConfigReqPB another){
        super();
        if (another == null){
            return;
        }
        this.dataType = another.dataType;
    }

    /**
     * Sets the field whose protobuf tag is given. Tag 1 is dataType, any other tag is ignored, and
     * a value that is not a String throws ClassCastException.
     */
    public final PayHelperConfigReqPB fillTagValue(int tag, Object value){
        switch(tag) {
            case 1:
                this.dataType = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj){
        if (obj == this){
            return true;
        }
        if (!(obj instanceof PayHelperConfigReqPB)){
            return false;
        }
        PayHelperConfigReqPB oth = (PayHelperConfigReqPB) obj;
        return equals(dataType, oth.dataType);
    }

    @Override
    public final int hashCode(){
        // The hash is cached in Message's hashCode field. A zero hash, as with a null dataType, is
        // recomputed on each call.
        if (hashCode != 0){
            return hashCode;
        }
        int retValue = 0;
        retValue = ((dataType != null)?dataType.hashCode():0);
        hashCode = retValue;
        return retValue;
    }

}
