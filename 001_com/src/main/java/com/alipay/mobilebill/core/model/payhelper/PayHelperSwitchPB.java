/*
 * Wire protobuf message for one recommendation switch in PayHelperConfigResPB.switches. It holds a
 * name, an on/off state, a label, separate notes for the on and off states, and an action button
 * label with its parameter string. With no repeated fields, the copy constructor assigns all seven
 * fields directly. Tags 1 to 7 tie together the @ProtoField annotations, the TAG_ constants and
 * the fillTagValue cases.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 营销开关
 */
public final class PayHelperSwitchPB extends Message
{

    /**
     * Defaults are empty strings and false, while the fields start null, so enabled can be unset
     * as well as true or false.
     */
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_ENABLED = false;
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_NOTE = "";
    public static final String DEFAULT_CLOSEDNOTE = "";
    public static final String DEFAULT_ACTIONPARAM = "";
    public static final String DEFAULT_ACTIONLABEL = "";
    public static final int TAG_NAME = 1;
    public static final int TAG_ENABLED = 2;
    public static final int TAG_LABEL = 3;
    public static final int TAG_NOTE = 4;
    public static final int TAG_CLOSEDNOTE = 5;
    /**
     * actionLabel is tag 6 and actionParam is tag 7, even though the DEFAULT_ constants list
     * actionParam first. The tags, not declaration order, fix the wire format.
     */
    public static final int TAG_ACTIONLABEL = 6;
    public static final int TAG_ACTIONPARAM = 7;

    /**
     * 开关名称
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String  name;
    /**
     * 开关状态
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean  enabled;
    /**
     * 开关标签
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String  label;
    /**
     * 开关开启的描述
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String  note;
    /**
     * 开关关闭的描述
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String  closedNote;
    /**
     * 开关操作按钮名称
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String  actionLabel;
    /**
     * 开关操作的跳转地址的json
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String  actionParam;

    public PayHelperSwitchPB(){
    }

    /**
     * A null source leaves all fields null, including enabled.
     */
    public PayHelperSwitchPB(PayHelperSwitchPB another){
        super();
        if (another == null){
            return;
        }
        this.name = another.name;
        this.enabled = another.enabled;
        this.label = another.label;
        this.note = another.note;
        this.closedNote = another.closedNote;
        this.actionLabel = another.actionLabel;
        this.actionParam = another.actionParam;
    }

    /**
     * Tag 2 expects a Boolean and every other tag a String. Unknown tags are ignored, and the same
     * object is returned.
     */
    public final PayHelperSwitchPB fillTagValue(int tag, Object value){
        switch(tag) {
            case 1:
                this.name = (String) value;
                break;
            case 2:
                this.enabled = (Boolean) value;
                break;
            case 3:
                this.label = (String) value;
                break;
            case 4:
                this.note = (String) value;
                break;
            case 5:
                this.closedNote = (String) value;
                break;
            case 6:
                this.actionLabel = (String) value;
                break;
            case 7:
                this.actionParam = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj){
        if (obj == this){
            return true;
        }
        if (!(obj instanceof PayHelperSwitchPB)){
            return false;
        }
        PayHelperSwitchPB oth = (PayHelperSwitchPB) obj;
        // All seven fields must match, so two switches with the same name but different notes are
        // unequal.
        return  equals(name, oth.name)
            && equals(enabled, oth.enabled)
            && equals(label, oth.label)
            && equals(note, oth.note)
            && equals(closedNote, oth.closedNote)
            && equals(actionLabel, oth.actionLabel)
            && equals(actionParam, oth.actionParam)
        ;
    }

    @Override
    public final int hashCode(){
        // The result is cached in Message's hashCode field. If a field changes after the first
        // call, the cached value no longer reflects it.
        int retValue = hashCode;
        if (retValue == 0){
            retValue = ((name != null)?name.hashCode():0);
            retValue = retValue * 37 + ((enabled != null)?enabled.hashCode():0);
            retValue = retValue * 37 + ((label != null)?label.hashCode():0);
            retValue = retValue * 37 + ((note != null)?note.hashCode():0);
            retValue = retValue * 37 + ((closedNote != null)?closedNote.hashCode():0);
            retValue = retValue * 37 + ((actionLabel != null)?actionLabel.hashCode():0);
            // Each step multiplies by 37, and int arithmetic wraps on overflow. With enabled TRUE
            // alone, the value 1231 is multiplied five more times, passes the int range, and may
            // end up negative.
            retValue = retValue * 37 + ((actionParam != null)?actionParam.hashCode():0);
            hashCode = retValue;
        }
        return retValue;
    }

}
