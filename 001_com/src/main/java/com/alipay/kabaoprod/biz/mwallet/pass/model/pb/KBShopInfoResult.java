/*
 * Holds a result as a Wire protobuf message: a success flag, result code, description and view
 * strings, and a repeated list of KBShopInfo entries. Fields are public and start null.
 * fillTagValue sets one field per call by its protobuf number, and the copy constructor takes all
 * five from another instance. equals compares every field. hashCode folds them in tag order and
 * caches the result in the inherited hashCode field.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KBShopInfoResult extends Message {
    /**
     * Per-field defaults, not used to initialise the fields, which start null.
     */
    public static final List<KBShopInfo> DEFAULT_KBSHOPINFOLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_KBSHOPINFOLIST = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    /**
     * Repeated field 5. It goes through copyOf in the copy constructor and immutableCopyOf in
     * fillTagValue.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 5)
    public List<KBShopInfo> kbShopInfoList;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    public KBShopInfoResult() {
    }

    /**
     * A null message leaves all fields null. The four scalar fields are assigned by reference, and
     * the list passes through copyOf.
     */
    public KBShopInfoResult(KBShopInfoResult message) {
        super();
        if (message == null) {
            return;
        }
        this.success = message.success;
        this.resultCode = message.resultCode;
        this.resultDesc = message.resultDesc;
        this.resultView = message.resultView;
        this.kbShopInfoList = copyOf(message.kbShopInfoList);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // The class is final, so only KBShopInfoResult instances, and no null, get past this
        // check.
        if (!(object instanceof KBShopInfoResult)) {
            return false;
        }
        KBShopInfoResult o = (KBShopInfoResult) object;
        // Compares the five fields in tag order with the inherited two-argument equals, returning
        // false at the first mismatch.
        if (!equals(this.success, o.success) || !equals(this.resultCode, o.resultCode) || !equals(this.resultDesc, o.resultDesc) || !equals(this.resultView, o.resultView) || !equals(this.kbShopInfoList, o.kbShopInfoList)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field whose number is fieldNumber and returns this. Numbers outside 1 to 5 change
     * nothing, and a wrongly typed value throws ClassCastException.
     */
    public final KBShopInfoResult fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                // The list is stored through immutableCopyOf rather than assigned directly.
                this.kbShopInfoList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 so that a null kbShopInfoList contributes 1 rather than 0 when it is added
        // at the end. An all-null message therefore hashes to 1.
        int i = 1;
        int result = this.hashCode;
        // A nonzero cached hash is returned without recomputing. Zero means not yet computed.
        if (result != 0) {
            return result;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        // Each field in tag order adds its hash (0 if null), and the running total is multiplied
        // by 37. For example, success TRUE (hash 1231) with the rest null gives 1231*37^4 =
        // 2307092191, which wraps in int to -1987875105, plus 1 for the null list, so -1987875104.
        if (this.success != null) {
            hashCode = this.success.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode * 37;
        if (this.resultCode != null) {
            hashCode2 = this.resultCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        result = (result + hashCode2) * 37;
        if (this.resultDesc != null) {
            hashCode3 = this.resultDesc.hashCode();
        } else {
            hashCode3 = 0;
        }
        result = (result + hashCode3) * 37;
        if (this.resultView != null) {
            hashCode4 = this.resultView.hashCode();
        } else {
            hashCode4 = 0;
        }
        result = (result + hashCode4) * 37;
        if (this.kbShopInfoList != null) {
            i = this.kbShopInfoList.hashCode();
        }
        result += i;
        // Keeps the result in the inherited cache field read at the top.
        this.hashCode = result;
        return result;
    }
}
