/*
 * Wire message describing one switch entry: a name, an enabled flag and five strings (label, note,
 * closedNote, actionLabel and actionParam). fillTagValue assigns tags 1 to 7 to these fields in
 * declaration order. The copy constructor, equals and hashCode each cover all seven fields, so a
 * new field must be added to each of these places and given a new TAG constant. The hash is cached
 * in the inherited hashCode field after the first non-zero result.
 */
package com.alipay.mobilebill.core.model.payhelper;

import com.squareup.wire.Message;

/**
 * 支付助手开关元素对象
 */
public final class PayHelperSwitchPB extends
                                    Message {

    public static final int     TAG_NAME          = 1;
    public static final int     TAG_ENABLED       = 2;
    public static final int     TAG_LABEL         = 3;
    public static final int     TAG_NOTE          = 4;
    public static final int     TAG_CLOSEDNOTE    = 5;
    public static final int     TAG_ACTIONLABEL   = 6;
    public static final int     TAG_ACTIONPARAM   = 7;

    /**
     * None of these constants is assigned to the fields, which start as null.
     */
    public static final String  DEFAULT_NAME              = "";
    public static final Boolean DEFAULT_ENABLED           = false;
    public static final String  DEFAULT_LABEL             = "";
    public static final String  DEFAULT_NOTE              = "";
    public static final String  DEFAULT_CLOSEDNOTE        = "";
    public static final String  DEFAULT_ACTIONLABEL       = "";
    public static final String  DEFAULT_ACTIONPARAM       = "";

    public String               name;
    /**
     * This is a boxed Boolean, so it has three states: null when never set, plus true and false.
     */
    public Boolean              enabled;
    public String               label;
    public String               note;
    public String               closedNote;
    public String               actionLabel;
    public String               actionParam;

    public PayHelperSwitchPB() {
    }

    /**
     * Every field is a String or a Boolean, so plain assignment is used throughout; a null source
     * leaves all seven fields null.
     */
    public PayHelperSwitchPB(PayHelperSwitchPB builder) {
        super(builder);
        if (builder != null) {
            this.name = builder.name;
            this.enabled = builder.enabled;
            this.label = builder.label;
            this.note = builder.note;
            this.closedNote = builder.closedNote;
            this.actionLabel = builder.actionLabel;
            this.actionParam = builder.actionParam;
        }
    }

    @Override
    public final boolean equals(
                          Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PayHelperSwitchPB)) {
            return false;
        }
        PayHelperSwitchPB o = (PayHelperSwitchPB) obj;
        return (equals(this.name, o.name)) && (equals(this.enabled, o.enabled))
               && (equals(this.label, o.label)) && (equals(this.note, o.note))
               && (equals(this.closedNote, o.closedNote))
               && (equals(this.actionLabel, o.actionLabel))
               && (equals(this.actionParam, o.actionParam));
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // For example, with only enabled set to false, the result goes from 0 to 1237 and is then
        // multiplied by 37 five times, which overflows int and wraps. With all fields null the
        // result is 0, which is recomputed on each call.
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (note != null ? note.hashCode() : 0);
            result = result * 37 + (closedNote != null ? closedNote.hashCode() : 0);
            result = result * 37 + (actionLabel != null ? actionLabel.hashCode() : 0);
            result = result * 37 + (actionParam != null ? actionParam.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public final PayHelperSwitchPB fillTagValue(
                                   int tag,
                                   Object value) {
        // Tag 2 needs a Boolean value and the other tags need a String. Unknown tags are ignored,
        // and this is returned.
        switch (tag) {
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_ENABLED:
                this.enabled = (Boolean) value;
                break;
            case TAG_LABEL:
                this.label = (String) value;
                break;
            case TAG_NOTE:
                this.note = (String) value;
                break;
            case TAG_CLOSEDNOTE:
                this.closedNote = (String) value;
                break;
            case TAG_ACTIONLABEL:
                this.actionLabel = (String) value;
                break;
            case TAG_ACTIONPARAM:
                this.actionParam = (String) value;
                break;
        }
        return this;
    }
}
