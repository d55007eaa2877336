/*
 * Holds a paged response message: a PagingCondition, a hasMore flag, a raw List of bill list
 * items, and a success flag with code and description. Values arrive by tag through fillTagValue,
 * by direct assignment, or from another instance through the copy constructor. equals and hashCode
 * cover all six fields in tag order. Unlike the scalar fields, the list goes through the base
 * class's list helpers on both fill and copy rather than being stored as given. The hash is cached
 * after first use, so fields should be set before it is read.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QuerySubListRes extends Message {
    /**
     * A single shared default from Collections.emptyList, which cannot be modified.
     */
    public static final List DEFAULT_BILLLISTITEMS = Collections.emptyList();
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_DESC = "";
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);
    public static final int TAG_BILLLISTITEMS = 3;
    public static final int TAG_CODE = 5;
    public static final int TAG_DESC = 6;
    public static final int TAG_HASMORE = 2;
    public static final int TAG_PAGING = 1;
    public static final int TAG_SUCC = 4;
    public List billListItems;
    public Integer code;
    public String desc;
    public Boolean hasMore;
    public PagingCondition paging;
    public Boolean succ;

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof QuerySubListRes) {
            QuerySubListRes o = (QuerySubListRes) other;
            if (equals(this.paging, o.paging) && equals(this.hasMore, o.hasMore) && equals(this.billListItems, o.billListItems) && equals(this.succ, o.succ) && equals(this.code, o.code) && equals(this.desc, o.desc)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // i stays 0 when desc is null, so desc adds nothing in that case.
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            int i2;
            if (this.paging != null) {
                hashCode = this.paging.hashCode();
            } else {
                hashCode = 0;
            }
            int i3 = hashCode * 37;
            if (this.hasMore != null) {
                hashCode2 = this.hasMore.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode3 = (hashCode2 + i3) * 37;
            // A null list contributes 1 rather than 0. Since List.hashCode of an empty list is
            // also 1, null and empty lists hash alike.
            if (this.billListItems != null) {
                i2 = this.billListItems.hashCode();
            } else {
                i2 = 1;
            }
            i3 = (i2 + hashCode3) * 37;
            if (this.succ != null) {
                hashCode2 = this.succ.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode3 = (hashCode2 + i3) * 37;
            if (this.code != null) {
                hashCode2 = this.code.hashCode();
            } else {
                hashCode2 = 0;
            }
            i3 = (hashCode2 + hashCode3) * 37;
            if (this.desc != null) {
                i = this.desc.hashCode();
            }
            result = i3 + i;
            this.hashCode = result;
        }
        return result;
    }

    public QuerySubListRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.paging = (PagingCondition) value;
                break;
            case 2:
                this.hasMore = (Boolean) value;
                break;
            case 3:
                // The incoming list goes through immutableCopyOf instead of being stored as given.
                // A value that is not a List throws ClassCastException.
                this.billListItems = immutableCopyOf((List) value);
                break;
            case 4:
                this.succ = (Boolean) value;
                break;
            case 5:
                this.code = (Integer) value;
                break;
            case 6:
                this.desc = (String) value;
                break;
        }
        return this;
    }

    public QuerySubListRes() {
    }

    public QuerySubListRes(QuerySubListRes builder) {
        super();
        if (builder != null) {
            this.paging = builder.paging;
            this.hasMore = builder.hasMore;
            // The list goes through copyOf, while the other fields, including paging, are assigned
            // by reference.
            this.billListItems = copyOf(builder.billListItems);
            this.succ = builder.succ;
            this.code = builder.code;
            this.desc = builder.desc;
        }
    }
}
