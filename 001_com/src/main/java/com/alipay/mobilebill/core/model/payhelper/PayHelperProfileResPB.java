/*
 * Wire protobuf response to PayHelperProfileReqPB, carrying only a success flag, a result code and
 * a description. It mirrors the succ, code and desc trio of OperateRes, but uses nullable wrapper
 * types with protobuf tags 1 to 3.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 返回隐私配置
 */
public final class PayHelperProfileResPB extends Message
{

    /**
     * Defaults are false, 0 and the empty string, while the fields start null, so a reader must
     * tell an unset flag from false.
     */
    public static final Boolean DEFAULT_SUCC = false;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_DESC = "";
    public static final int TAG_SUCC = 1;
    public static final int TAG_CODE = 2;
    public static final int TAG_DESC = 3;

    /**
     * 是否成功
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean  succ;
    /**
     * 返回码
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer  code;
    /**
     * 描述
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String  desc;

    public PayHelperProfileResPB(){
    }

    /**
     * A null source gives an all-null message; otherwise the three immutable values are shared
     * with the source.
     */
    public PayHelperProfileResPB(PayHelperProfileResPB another){
        super();
        if (another == null){
            return;
        }
        this.succ = another.succ;
        this.code = another.code;
        this.desc = another.desc;
    }

    /**
     * Expects a Boolean for tag 1, an Integer for tag 2 and a String for tag 3. Other types throw
     * ClassCastException, and other tags are ignored.
     */
    public final PayHelperProfileResPB fillTagValue(int tag, Object value){
        switch(tag) {
            case 1:
                this.succ = (Boolean) value;
                break;
            case 2:
                this.code = (Integer) value;
                break;
            case 3:
                this.desc = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj){
        if (obj == this){
            return true;
        }
        if (!(obj instanceof PayHelperProfileResPB)){
            return false;
        }
        PayHelperProfileResPB oth = (PayHelperProfileResPB) obj;
        // All three fields take part, so the same code with a different description is unequal.
        return  equals(succ, oth.succ)
            && equals(code, oth.code)
            && equals(desc, oth.desc)
        ;
    }

    @Override
    public final int hashCode(){
        // Example: succ TRUE (1231), code 0 and desc null fold to (1231*37+0)*37+0 = 1685239,
        // which is then cached.
        int retValue = hashCode;
        if (retValue == 0){
            retValue = ((succ != null)?succ.hashCode():0);
            retValue = retValue * 37 + ((code != null)?code.hashCode():0);
            retValue = retValue * 37 + ((desc != null)?desc.hashCode():0);
            hashCode = retValue;
        }
        return retValue;
    }

}
