/*
 * Wire protobuf response to PayHelperConfigReqPB. It carries a success flag, a code and a
 * description, a repeated list of PayHelperMenuPB menus, a global switch-visibility flag and a
 * repeated list of PayHelperSwitchPB switches. It is filled by tag through fillTagValue or copied
 * from another instance with the copy constructor. equals compares all six fields, and hashCode
 * folds them in a fixed order and caches the result, so fields should be settled before the first
 * hash.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 返回营销配置
 */
public final class PayHelperConfigResPB extends Message
{

    /**
     * Per-field defaults are false, 0, the empty string and empty lists. The fields themselves
     * start null, so readers decide when to fall back to these.
     */
    public static final Boolean DEFAULT_SUCC = false;
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_DESC = "";
    public static final List<PayHelperMenuPB> DEFAULT_MENUS = Collections.emptyList();
    public static final Boolean DEFAULT_SWITCHALLOWED = false;
    public static final List<PayHelperSwitchPB> DEFAULT_SWITCHES = Collections.emptyList();
    public static final int TAG_SUCC = 1;
    public static final int TAG_CODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_MENUS = 4;
    public static final int TAG_SWITCHALLOWED = 5;
    public static final int TAG_SWITCHES = 6;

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
    /**
     * 菜单项
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 4)
    public List<PayHelperMenuPB>  menus;
    /**
     * 推荐业务开关是否全局可见
     */
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public Boolean  switchAllowed;
    /**
     * 推荐业务开关项
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 6)
    public List<PayHelperSwitchPB>  switches;

    public PayHelperConfigResPB(){
    }

    /**
     * A null source leaves every field null.
     */
    public PayHelperConfigResPB(PayHelperConfigResPB another){
        super();
        if (another == null){
            return;
        }
        this.succ = another.succ;
        this.code = another.code;
        this.desc = another.desc;
        // Only the two lists go through the inherited copyOf helper; the flags, code and
        // description are assigned directly.
        this.menus = copyOf(another.menus);
        this.switchAllowed = another.switchAllowed;
        this.switches = copyOf(another.switches);
    }

    /**
     * Sets one field by protobuf tag and returns this for chaining. Unknown tags are ignored, and
     * a value of the wrong type throws ClassCastException.
     */
    public final PayHelperConfigResPB fillTagValue(int tag, Object value){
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
            case 4:
                // Repeated fields set by tag go through immutableCopyOf, whereas the copy
                // constructor uses copyOf.
                this.menus = immutableCopyOf((List) value);
                break;
            case 5:
                this.switchAllowed = (Boolean) value;
                break;
            case 6:
                this.switches = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj){
        if (obj == this){
            return true;
        }
        if (!(obj instanceof PayHelperConfigResPB)){
            return false;
        }
        PayHelperConfigResPB oth = (PayHelperConfigResPB) obj;
        // Menus and switches are compared as whole lists, so order and every element must match.
        return  equals(succ, oth.succ)
            && equals(code, oth.code)
            && equals(desc, oth.desc)
            && equals(menus, oth.menus)
            && equals(switchAllowed, oth.switchAllowed)
            && equals(switches, oth.switches)
        ;
    }

    @Override
    public final int hashCode(){
        // The hash is cached in Message's hashCode field, and 0 means not yet computed, so a real
        // zero result is recomputed on every call.
        int retValue = hashCode;
        if (retValue == 0){
            retValue = ((succ != null)?succ.hashCode():0);
            retValue = retValue * 37 + ((code != null)?code.hashCode():0);
            retValue = retValue * 37 + ((desc != null)?desc.hashCode():0);
            // Null lists add 1 while null scalars add 0. With every field null, the running value
            // goes 0, 0, 0, 1, 37, then 37*37+1 = 1370.
            retValue = retValue * 37 + ((menus != null)?menus.hashCode():1);
            retValue = retValue * 37 + ((switchAllowed != null)?switchAllowed.hashCode():0);
            retValue = retValue * 37 + ((switches != null)?switches.hashCode():1);
            hashCode = retValue;
        }
        return retValue;
    }

}
