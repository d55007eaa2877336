/*
 * Wire protobuf request for the pay-helper profile: a feature key plus a value string that picks
 * which account the check uses. Both fields can be set directly or through fillTagValue, and
 * equals and hashCode cover both.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询隐私配置
 */
public final class PayHelperProfileReqPB extends Message
{

    /**
     * Both defaults are empty strings, but the fields start null.
     */
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_KEY = 1;
    public static final int TAG_VALUE = 2;

    /**
     * 功能key
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String  key;
    /**
     * 0 -> 使用已授权账号判断，1 -> 使用当前登录账号判断
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String  value;

    public PayHelperProfileReqPB(){
    }

    public PayHelperProfileReqPB(PayHelperProfileReqPB another){
        super();
        if (another == null){
            return;
        }
        this.key = another.key;
        this.value = another.value;
    }

    /**
     * Tag 1 sets key and tag 2 sets value. Because the parameter is also named value, the field
     * must be written as this.value; other tags are ignored.
     */
    public final PayHelperProfileReqPB fillTagValue(int tag, Object value){
        switch(tag) {
            case 1:
                this.key = (String) value;
                break;
            case 2:
                this.value = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj){
        if (obj == this){
            return true;
        }
        if (!(obj instanceof PayHelperProfileReqPB)){
            return false;
        }
        PayHelperProfileReqPB oth = (PayHelperProfileReqPB) obj;
        // Two requests are equal only when both key and value match.
        return  equals(key, oth.key)
            && equals(value, oth.value)
        ;
    }

    @Override
    public final int hashCode(){
        // The cached hash comes from Message, and 0 means it has not been computed.
        int retValue = hashCode;
        if (retValue == 0){
            retValue = ((key != null)?key.hashCode():0);
            // Example: key "a" (hash 97) with value null gives 97*37+0 = 3589, which is then
            // cached. Both fields null gives 0, which is recomputed on each call.
            retValue = retValue * 37 + ((value != null)?value.hashCode():0);
            hashCode = retValue;
        }
        return retValue;
    }

}
