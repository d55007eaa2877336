/*
 * Holds one title/value string pair on wire tags 1 and 2, used as an entry in a statement block's
 * item list; equality and hashing use both strings.
 */
package com.alipay.finscbff.finance.financialStatement;

import com.squareup.wire.Message;

public final class FinancialStatementItemPB extends Message {

    public static final String DEFAULT_TITLE = "";    //标题
    public static final String DEFAULT_VALUE = "";

    public static final int TAG_TITLE = 1;
    public static final int TAG_VALUE = 2;
    public String title;
    public String value;    //值

    public FinancialStatementItemPB() {
    }

    /**
     * A null source yields an item with both fields null.
     */
    public FinancialStatementItemPB(FinancialStatementItemPB financialstatementitempb) {
        super();
        if (financialstatementitempb != null) {
            this.title = financialstatementitempb.title;
            this.value = financialstatementitempb.value;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FinancialStatementItemPB)) {
            return false;
        }
        FinancialStatementItemPB financialstatementitempb = (FinancialStatementItemPB) obj;
        if (equals(this.title, financialstatementitempb.title) && equals(this.value, financialstatementitempb.value)) {
            return true;
        }
        return false;
    }

    /**
     * The hash is title*37 + value, with null counting as 0, cached in the inherited field. For
     * example, title "a" (97) with a null value gives 3589. When both fields are null the hash is
     * 0, which reads as not cached, so it is recomputed on every call.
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
        if (this.value != null) {
            hashCode = this.value.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = result + hashCode;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Tags 1 and 2 set title and value. Any other tag is ignored, and this is returned.
     */
    public final FinancialStatementItemPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.title = (String) obj;
                break;
            case 2:
                this.value = (String) obj;
                break;
        }
        return this;
    }
}
