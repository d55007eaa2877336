/*
 * Holds one page of a follow-list response as a Wire message. It carries a user id, a raw list of
 * followed accounts, paging numbers, a row count, a success flag with result code and message, and
 * two string identifiers. Fields are filled either by copying another instance through the copy
 * constructor or one tag at a time through fillTagValue, where each TAG_ constant selects a field.
 * equals and hashCode both use the same ten fields, and the hash is cached in the inherited
 * hashCode field.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FollowListResult extends Message {

    /**
     * No constructor here assigns these defaults, so a new instance holds null in every field;
     * resultCode, for example, starts as null, not 200.
     */
    public static final String DEFAULT_USERID = "";
    public static final List DEFAULT_FOLLOWACCOUNTLIST = Collections
        .emptyList();
    public static final Integer DEFAULT_PAGENUM = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final Integer DEFAULT_ROWCOUNT = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 200;
    public static final String DEFAULT_RESULTMSG = "";
    public static final String DEFAULT_SYNCMAXOPLOGID = "";
    public static final String DEFAULT_DYNAMICCONFIGUID = "";

    /**
     * Each tag number must match a case label in fillTagValue. Changing one without the other
     * would route a value to the wrong field or drop it.
     */
    public static final int TAG_DYNAMICCONFIGUID = 1;
    public static final int TAG_USERID = 2;
    public static final int TAG_SYNCMAXOPLOGID = 3;
    public static final int TAG_FOLLOWACCOUNTLIST = 4;
    public static final int TAG_PAGENUM = 5;
    public static final int TAG_PAGESIZE = 6;
    public static final int TAG_ROWCOUNT = 7;
    public static final int TAG_SUCCESS = 8;
    public static final int TAG_RESULTCODE = 9;
    public static final int TAG_RESULTMSG = 10;

    public String                          userId;

    public Integer                       resultCode;

    /**
     * This is a raw List, so nothing here checks the element type; readers must cast the entries.
     */
    public List                          followAccountList;

    public Integer                       pageNum;

    public Integer                       pageSize;

    public Integer                       rowCount;

    public Boolean                       success;

    public String                          dynamicConfigUid;

    public String                          syncMaxOpLogId;

    public String                          resultMsg;

    public FollowListResult() {
    }

    /**
     * Copies every field from the given instance, and a null argument returns early with all
     * fields left null. The list goes through the inherited copyOf helper, while the String,
     * Integer and Boolean fields are assigned directly.
     */
    public FollowListResult(FollowListResult builder) {
        super();
        if (builder == null)
            return;
        this.dynamicConfigUid = builder.dynamicConfigUid;
        this.userId = builder.userId;
        this.syncMaxOpLogId = builder.syncMaxOpLogId;
        this.followAccountList = copyOf(builder.followAccountList);
        this.pageNum = builder.pageNum;
        this.pageSize = builder.pageSize;
        this.rowCount = builder.rowCount;
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultMsg = builder.resultMsg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof FollowListResult))
            return false;
        FollowListResult o = (FollowListResult) obj;
        // Compares field by field through the inherited two-argument equals, and all ten fields
        // must match.
        return equals(this.dynamicConfigUid, o.dynamicConfigUid)
                && equals(this.userId, o.userId)
                && equals(this.syncMaxOpLogId, o.syncMaxOpLogId)
                && equals(this.followAccountList, o.followAccountList)
                && equals(this.pageNum, o.pageNum)
                && equals(this.pageSize, o.pageSize)
                && equals(this.rowCount, o.rowCount)
                && equals(this.success, o.success)
                && equals(this.resultCode, o.resultCode)
                && equals(this.resultMsg, o.resultMsg);
    }

    @Override
    public final int hashCode() {
        // Zero marks the hash as not yet computed, so a hash that works out to zero is rebuilt on
        // each call. Fields set after the first call are not reflected in the cached value.
        int result = hashCode;
        if (result == 0) {
            result = dynamicConfigUid != null ? dynamicConfigUid.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (syncMaxOpLogId != null ? syncMaxOpLogId.hashCode() : 0);
            // A null list adds 1 where other null fields add 0. With every field null the steps
            // run 0, 0, 0, 1, 37, 1369, and so on up to 37^6, which wraps in int arithmetic to
            // -1729240887.
            result = result * 37 + (followAccountList != null ? followAccountList.hashCode() : 1);
            result = result * 37 + (pageNum != null ? pageNum.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (rowCount != null ? rowCount.hashCode() : 0);
            result = result * 37 + (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultMsg != null ? resultMsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final FollowListResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 2:
                this.userId = (String) value;
                break;
            case 9:
                this.resultCode = (Integer) value;
                break;
            case 4:
                // Unlike the scalar fields, the list is stored through immutableCopyOf rather than
                // assigned directly.
                this.followAccountList = immutableCopyOf((List) value);
                break;
            case 5:
                this.pageNum = (Integer) value;
                break;
            case 6:
                this.pageSize = (Integer) value;
                break;
            case 7:
                this.rowCount = (Integer) value;
                break;
            case 8:
                this.success = (Boolean) value;
                break;
            case 1:
                this.dynamicConfigUid = (String) value;
                break;
            case 3:
                this.syncMaxOpLogId = (String) value;
                break;
            case 10:
                this.resultMsg = (String) value;
        }
        return this;
    }
}
