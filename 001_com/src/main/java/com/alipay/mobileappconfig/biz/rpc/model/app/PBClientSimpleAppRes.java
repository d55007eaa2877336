/*
 * Holds a response as a Wire protobuf message: a result code, a message, a list of
 * PBClientSimpleStageView entries and a locale. Fields are set one at a time by tag number through
 * fillTagValue, or copied from another instance by the copy constructor, and instances compare by
 * value. hashCode is computed once and cached in the inherited hashCode field, so all fields
 * should be filled before the first hash is taken.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBClientSimpleAppRes extends Message {

    /**
     * Default values paired with each field; the fields themselves start null, and nothing shown
     * assigns these defaults to them.
     */
    public static final Integer DEFAULT_RESULTCODE
            = 100;
    public static final String DEFAULT_RESULTMSG = "";
    public static final List<PBClientSimpleStageView> DEFAULT_STAGELIST = Collections.emptyList();
    public static final String DEFAULT_LOCALE = "";
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTMSG = 2;
    public static final int TAG_STAGELIST = 3;
    public static final int TAG_LOCALE = 4;
    @ProtoField(
            tag = 1,
            type = Datatype.INT32
    )
    public Integer resultCode;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING
    )
    public String resultMsg;
    @ProtoField(
            tag = 3,
            label = Label.REPEATED
    )
    public List<PBClientSimpleStageView> stageList;
    @ProtoField(
            tag = 4,
            type = Datatype.STRING
    )
    public String locale;

    public PBClientSimpleAppRes() {
    }

    /**
     * Copies each field from resType; the stage list goes through copyOf rather than sharing the
     * reference. A null source leaves every field null.
     */
    public PBClientSimpleAppRes(PBClientSimpleAppRes resType) {
        super();
        if (resType != null) {
            this.resultCode = resType.resultCode;
            this.resultMsg = resType.resultMsg;
            this.stageList = copyOf(resType.stageList);
            this.locale = resType.locale;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBClientSimpleAppRes)) {
            return false;
        } else {
            PBClientSimpleAppRes other = (PBClientSimpleAppRes) obj;
            return this.equals(this.resultCode, other.resultCode) && this.equals(this.resultMsg, other.resultMsg) && this.equals(this.stageList, other.stageList) && this.equals(this.locale, other.locale);
        }
    }

    /**
     * Sets the field for the given tag and returns this for chaining. An unknown tag is ignored,
     * and a value of the wrong type throws ClassCastException. Tag 3 stores the list through
     * immutableCopyOf instead of keeping the caller's reference.
     */
    public final PBClientSimpleAppRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultCode = (Integer) value;
                break;
            case 2:
                this.resultMsg = (String) value;
                break;
            case 3:
                this.stageList = immutableCopyOf((List) value);
                break;
            case 4:
                this.locale = (String) value;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so a result that happens to be 0 is rebuilt on every
        // call. Null strings and codes count as 0 but a null list counts as 1, and the fields fold
        // as ((resultCode*37 + resultMsg)*37 + stageList)*37 + locale.
        int result = this.hashCode;
        if (result == 0) {
            int hash = this.resultCode != null ? this.resultCode.hashCode() : 0;
            int result2 = hash * 37;
            hash = this.resultMsg != null ? this.resultMsg.hashCode() : 0;
            result2 = (result2 + hash) * 37;
            hash = this.stageList != null ? this.stageList.hashCode() : 1;
            result2 = result2 + hash;
            result2 = result2 * 37 + (this.locale != null ? this.locale.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        } else {
            return result;
        }
    }
}
