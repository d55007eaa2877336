/*
 * Carries one page of a sub-list query reply as a Wire protobuf message: the paging state, a
 * hasMore flag, a repeated list of SingleListItem entries and a success flag, code and
 * description. fillTagValue writes a field by tag number, passing a list value through
 * immutableCopyOf. equals and hashCode cover the same six fields, and the hash is cached in the
 * inherited hashCode field.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QuerySubListRes extends Message {

    /**
     * Defaults for unset fields, with an empty list for the repeated items; the constructors leave
     * fields null and do not assign them.
     */
    public static final List<SingleListItem> DEFAULT_BILLLISTITEMS = Collections.emptyList();
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_DESC = "";
    public static final Boolean DEFAULT_HASMORE = false;
    public static final Boolean DEFAULT_SUCC = false;
    public static final int TAG_BILLLISTITEMS = 3;
    public static final int TAG_CODE = 5;
    public static final int TAG_DESC = 6;
    public static final int TAG_HASMORE = 2;
    public static final int TAG_PAGING = 1;
    public static final int TAG_SUCC = 4;
    /**
     * REPEATED label: the tag-3 field holds the whole list of bill items in one List.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3)
    public List<SingleListItem> billListItems;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer code;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String desc;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean hasMore;
    @ProtoField(tag = 1)
    public PagingCondition paging;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public Boolean succ;

    public QuerySubListRes() {
    }

    /**
     * Passes the item list through copyOf but assigns paging by reference, so the copy and message
     * share the same PagingCondition object.
     */
    public QuerySubListRes(QuerySubListRes message) {
        super();
        if (message != null) {
            this.paging = message.paging;
            this.hasMore = message.hasMore;
            this.billListItems = copyOf(message.billListItems);
            this.succ = message.succ;
            this.code = message.code;
            this.desc = message.desc;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuerySubListRes)) {
            return false;
        }
        QuerySubListRes o = (QuerySubListRes) other;
        // billListItems is compared as a whole list through the inherited helper, so the order of
        // the items counts.
        if (!equals(this.paging, o.paging) || !equals(this.hasMore, o.hasMore) || !equals(this.billListItems, o.billListItems) || !equals(this.succ, o.succ) || !equals(this.code, o.code) || !equals(this.desc, o.desc)) {
            return false;
        }
        return true;
    }

    public final QuerySubListRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.paging = (PagingCondition) value;
                return this;
            case 2:
                this.hasMore = (Boolean) value;
                return this;
            case 3:
                // The raw List cast does not check the element type, so a list of other objects is
                // accepted here and fails only later, when an element is read as a SingleListItem.
                this.billListItems = immutableCopyOf((List) value);
                return this;
            case 4:
                this.succ = (Boolean) value;
                return this;
            case 5:
                this.code = (Integer) value;
                return this;
            case 6:
                this.desc = (String) value;
                return this;
            default:
                return this;
        }
    }

    public final int hashCode() {
        int hasMoreHash;
        int billListItemsHash = 0;
        // Zero means the hash has not been computed; the stored value is kept even if a field
        // changes after the first call.
        int result = this.hashCode;
        if (result == 0) {
            int pagingHash;
            if (this.paging != null) {
                pagingHash = this.paging.hashCode();
            } else {
                pagingHash = 0;
            }
            if (this.hasMore != null) {
                hasMoreHash = this.hasMore.hashCode();
            } else {
                hasMoreHash = 0;
            }
            if (this.billListItems != null) {
                billListItemsHash = this.billListItems.hashCode();
            } else {
                // A null list contributes 1, the same hash that java.util.List gives an empty
                // list, so a null list and an empty list add the same amount even though equals
                // may still tell them apart.
                billListItemsHash = 1;
            }
            int succHash = this.succ != null ? this.succ.hashCode() : 0;
            int codeHash = this.code != null ? this.code.hashCode() : 0;
            int descHash;
            if (this.desc != null) {
                descHash = this.desc.hashCode();
            } else {
                descHash = 0;
            }
            // Example: when every field is null, only the list term is non-zero, giving 1 * 37 *
            // 37 * 37 = 50,653, so an all-null message never hashes to 0.
            result = (((((((((pagingHash * 37) + hasMoreHash) * 37) + billListItemsHash) * 37) + succHash) * 37) + codeHash) * 37) + descHash;
            this.hashCode = result;
        }
        return result;
    }
}
