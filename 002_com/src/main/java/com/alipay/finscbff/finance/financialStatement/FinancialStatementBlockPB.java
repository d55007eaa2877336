/*
 * Describes one block of statement content on wire tags 1 to 5: a title, a subtitle, an action
 * URL, a block id and an ordered list of item messages. The list is handled differently from the
 * strings in three places. The copy constructor passes it through copyOf, fillTagValue passes it
 * through immutableCopyOf, and hashCode counts a null list as 1 rather than 0.
 */
package com.alipay.finscbff.finance.financialStatement;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FinancialStatementBlockPB extends Message {

    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_BLOCKID = "";
    /**
     * Set to an empty list in the static block. The field itself starts null and is never filled
     * from this default.
     */
    public static final List<FinancialStatementItemPB> DEFAULT_FINANCIALSTATEMENTITEMS;

    public static final int TAG_TITLE = 1;
    public static final int TAG_SUBTITLE = 2;
    public static final int TAG_ACTIONURL = 3;
    public static final int TAG_BLOCKID = 4;
    public static final int TAG_FINANCIALSTATEMENTITEMS = 5;
    public String title;    //标题
    public String subTitle;    //副标题
    public String actionUrl;    //跳转URL
    public String blockId;    //Block Id
    public List<FinancialStatementItemPB> financialStatementItems;    //下属条目

    public FinancialStatementBlockPB() {
    }

    /**
     * The string fields are assigned directly, while the item list goes through copyOf instead of
     * reusing the source's reference. A null source leaves every field null.
     */
    public FinancialStatementBlockPB(FinancialStatementBlockPB financialstatementblockpb) {
        super();
        if (financialstatementblockpb != null) {
            this.title = financialstatementblockpb.title;
            this.subTitle = financialstatementblockpb.subTitle;
            this.actionUrl = financialstatementblockpb.actionUrl;
            this.blockId = financialstatementblockpb.blockId;
            this.financialStatementItems = copyOf(financialstatementblockpb.financialStatementItems);
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FinancialStatementBlockPB)) {
            return false;
        }
        FinancialStatementBlockPB financialstatementblockpb = (FinancialStatementBlockPB) obj;
        if (equals(this.title, financialstatementblockpb.title) && equals(this.subTitle, financialstatementblockpb.subTitle) && equals(this.actionUrl, financialstatementblockpb.actionUrl) && equals(this.blockId, financialstatementblockpb.blockId) && equals(this.financialStatementItems, financialstatementblockpb.financialStatementItems)) {
            return true;
        }
        return false;
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not computed, so set the fields before
     * first use. The value is (((t*37+s)*37+a)*37+b)*37+L, with null strings counting as 0 and a
     * null list as 1. An all-null block therefore hashes to 1 and is cached. An empty list also
     * hashes to 1 under the List contract, so a null list and an empty list give the same hash.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.title != null) {
            hashCode = this.title.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode * 37;
        if (this.subTitle != null) {
            hashCode = this.subTitle.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.actionUrl != null) {
            hashCode = this.actionUrl.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 37;
        if (this.blockId != null) {
            hashCode = this.blockId.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (result + hashCode) * 37;
        if (this.financialStatementItems != null) {
            result = this.financialStatementItems.hashCode();
        } else {
            // 1 is the same value an empty List returns from hashCode.
            result = 1;
        }
        result += hashCode;
        this.hashCode = result;
        return result;
    }

    /**
     * Tag 5 stores the list through immutableCopyOf rather than keeping the caller's list object.
     * Unknown tags are ignored, and a value of the wrong type throws ClassCastException.
     */
    public final FinancialStatementBlockPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.title = (String) obj;
                break;
            case 2:
                this.subTitle = (String) obj;
                break;
            case 3:
                this.actionUrl = (String) obj;
                break;
            case 4:
                this.blockId = (String) obj;
                break;
            case 5:
                this.financialStatementItems = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    static {
        DEFAULT_FINANCIALSTATEMENTITEMS = Collections.emptyList();
    }
}
