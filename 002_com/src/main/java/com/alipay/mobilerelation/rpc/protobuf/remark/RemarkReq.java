/*
 * Wire protocol-buffer message with five fields, each tied to a tag number from 1 to 5 by the TAG_
 * constants: a target user id, an account string, a list of phones, free text and a remark name.
 * Instances are filled field by field or through fillTagValue, and duplicated with the copy
 * constructor. They are compared by value through equals and a cached hashCode that fold the
 * fields in tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.remark;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RemarkReq extends Message {
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    /**
     * Default for phones: an immutable empty list, assigned in the static initializer below rather
     * than inline.
     */
    public static final List DEFAULT_PHONES;
    public static final String DEFAULT_REMARKNAME = "";
    public static final String DEFAULT_TARGETUSERID = "";
    public static final String DEFAULT_TEXTINFO = "";
    public static final int TAG_ALIPAYACCOUNT = 2;
    public static final int TAG_PHONES = 3;
    public static final int TAG_REMARKNAME = 5;
    public static final int TAG_TARGETUSERID = 1;
    public static final int TAG_TEXTINFO = 4;
    public String alipayAccount;
    public List phones;
    public String remarkName;
    public String targetUserId;
    public String textInfo;

    static {
        DEFAULT_PHONES = Collections.emptyList();
    }

    public RemarkReq() {
    }

    /**
     * A null argument leaves every field null. Otherwise the strings are assigned directly, and
     * phones is passed through copyOf instead of taking the source's field as is.
     */
    public RemarkReq(RemarkReq remarkReq) {
        super();
        if (remarkReq != null) {
            this.targetUserId = remarkReq.targetUserId;
            this.alipayAccount = remarkReq.alipayAccount;
            this.phones = copyOf(remarkReq.phones);
            this.textInfo = remarkReq.textInfo;
            this.remarkName = remarkReq.remarkName;
        }
    }

    /**
     * Sets the field whose TAG_ constant equals i, so fillTagValue(5, "x") sets remarkName. A tag
     * outside 1..5 changes nothing, and a value of the wrong type throws ClassCastException.
     * Returning this lets calls be chained, and phones is stored via immutableCopyOf.
     */
    public final RemarkReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.targetUserId = (String) obj;
                break;
            case 2:
                this.alipayAccount = (String) obj;
                break;
            case 3:
                this.phones = immutableCopyOf((List) obj);
                break;
            case 4:
                this.textInfo = (String) obj;
                break;
            case 5:
                this.remarkName = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemarkReq)) {
            return false;
        }
        RemarkReq remarkReq = (RemarkReq) obj;
        return equals(this.targetUserId, remarkReq.targetUserId) && equals(this.alipayAccount, remarkReq.alipayAccount) && equals(this.phones, remarkReq.phones) && equals(this.textInfo, remarkReq.textInfo) && equals(this.remarkName, remarkReq.remarkName);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field works as a cache, where 0 means not yet computed.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = ((this.targetUserId != null ? this.targetUserId.hashCode() : 0) * 37) + (this.alipayAccount != null ? this.alipayAccount.hashCode() : 0);
            // A null phones list contributes 1, not 0. So with every field null the result is
            // ((0*37+0)*37+1)*37*37 = 1369, which is non-zero and is cached.
            int hashCode2 = (hashCode * 37) + (this.phones != null ? this.phones.hashCode() : 1);
            int hashCode3 = (((hashCode2 * 37) + (this.textInfo != null ? this.textInfo.hashCode() : 0)) * 37) + (this.remarkName != null ? this.remarkName.hashCode() : 0);
            this.hashCode = hashCode3;
            return hashCode3;
        }
        return i;
    }
}
