/*
 * Wraps a bank list query reply as a Wire protobuf message: the success flag and result strings, a
 * uuid string, and a raw List of bank items under tag 12. The copy constructor and fillTagValue
 * both send the list through inherited helpers, while scalar fields are assigned directly. equals
 * and hashCode cover all six fields in one fixed order. The hash is cached after the first nonzero
 * result, so fields should be set before it is read.
 */
package com.alipay.finbanksvcprod.common.service.gw.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BankListQueryResultPB extends Message {
    /**
     * The raw List type leaves element types unchecked at compile time.
     */
    public static final List DEFAULT_BANKITEMPBLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_UUID = "";
    public static final int TAG_BANKITEMPBLIST = 12;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_UUID = 11;
    public List bankItemPBList;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public String uuid;

    public BankListQueryResultPB(BankListQueryResultPB message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            this.uuid = message.uuid;
            // Unlike the five scalar fields above, the list goes through copyOf instead of plain
            // assignment.
            this.bankItemPBList = copyOf(message.bankItemPBList);
        }
    }

    public BankListQueryResultPB() {
    }

    public final BankListQueryResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.success = (Boolean) value;
                break;
            case 7:
                this.resultCode = (String) value;
                break;
            case 8:
                this.resultDesc = (String) value;
                break;
            case 9:
                this.resultView = (String) value;
                break;
            case 11:
                this.uuid = (String) value;
                break;
            case 12:
                // A non-List value for tag 12 throws ClassCastException at this cast. Tag 10 and
                // any other unlisted tag fall through the switch and change nothing.
                this.bankItemPBList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BankListQueryResultPB)) {
            return false;
        }
        BankListQueryResultPB that = (BankListQueryResultPB) obj;
        if (!equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc) || !equals(this.resultView, that.resultView) || !equals(this.uuid, that.uuid) || !equals(this.bankItemPBList, that.bankItemPBList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Null scalars add 0 but a null list adds 1. A message with every field null therefore
        // hashes to 1, and since that value is nonzero it stays cached.
        int result2 = ((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.uuid != null ? this.uuid.hashCode() : 0)) * 37) + (this.bankItemPBList != null ? this.bankItemPBList.hashCode() : 1);
        this.hashCode = result2;
        return result2;
    }
}
