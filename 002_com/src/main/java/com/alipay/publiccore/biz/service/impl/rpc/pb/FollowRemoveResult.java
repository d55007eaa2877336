/*
 * Reports the outcome of a remove request as a Wire message. It carries the Boolean flag succuss,
 * a result code and message, and two raw lists, sucList and failList. Fields arrive through the
 * copy constructor or tag by tag through fillTagValue. equals and hashCode cover all five fields,
 * and the hash is cached in the inherited hashCode field.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FollowRemoveResult extends Message {

    /**
     * These defaults are not applied by either constructor, so a new instance has null succuss and
     * resultCode rather than false and 200.
     */
    public static final Boolean DEFAULT_SUCCUSS = false;
    public static final Integer DEFAULT_RESULTCODE = 200;
    public static final String DEFAULT_RESULTMSG = "";
    public static final List DEFAULT_SUCLIST = Collections.emptyList();
    public static final List DEFAULT_FAILLIST = Collections.emptyList();

    public static final int TAG_SUCCUSS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTMSG = 3;
    public static final int TAG_SUCLIST = 4;
    public static final int TAG_FAILLIST = 5;

    public Boolean                   succuss;

    public Integer                    resultCode;

    public String                     resultMsg;

    public List                       sucList;

    public List                       failList;

    public FollowRemoveResult() {
    }

    /**
     * Copies all five fields, or leaves them all null when the source is null. The two lists go
     * through copyOf, and the other fields are assigned directly.
     */
    public FollowRemoveResult(FollowRemoveResult builder) {
        super();
        if (builder == null)
            return;
        this.succuss = builder.succuss;
        this.resultCode = builder.resultCode;
        this.resultMsg = builder.resultMsg;
        this.sucList = copyOf(builder.sucList);
        this.failList = copyOf(builder.failList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof FollowRemoveResult))
            return false;
        FollowRemoveResult o = (FollowRemoveResult) obj;
        return equals(this.succuss, o.succuss)
                && equals(this.resultCode, o.resultCode)
                && equals(this.resultMsg, o.resultMsg)
                && equals(this.sucList, o.sucList)
                && equals(this.failList, o.failList);
    }

    @Override
    public final int hashCode() {
        // Null lists add 1 and other null fields add 0. With every field null the steps give 0, 0,
        // 0, then 0*37+1=1, then 1*37+1=38, and 38 is cached.
        int result = hashCode;
        if (result == 0) {
            result = succuss != null ? succuss.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
            result = result * 37 + (sucList != null ? sucList.hashCode() : 1);
            result = result * 37 + (failList != null ? failList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final FollowRemoveResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.succuss = (Boolean) value;
                break;
            case 2:
                this.resultCode = (Integer) value;
                break;
            case 3:
                this.resultMsg = (String) value;
                break;
            case 4:
                this.sucList = immutableCopyOf((List) value);
                break;
            case 5:
                this.failList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }
}
