/*
 * Carries a protobuf request for a batch of symbols, together with a user id, source, date and
 * format, built on the Wire Message base. Fields are public and nullable. They are set directly,
 * copied from another instance, or set one at a time by fillTagValue using the TAG_ numbers.
 * equals and hashCode cover all five fields, and hashCode stores its result in the hashCode field
 * inherited from Message.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SymbolBatchRequestPB extends Message {

    /**
     * Neither constructor applies these DEFAULT_ values, so a new instance has every field null
     * until something sets it.
     */
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_SOURCE = "";
    public static final List DEFAULT_SYMBOLS = Collections.emptyList();
    public static final Long DEFAULT_DATE = 0L;
    public static final Integer DEFAULT_FORMAT = 0;
    /**
     * Each TAG_ constant selects one case in fillTagValue; renumbering one changes which field
     * that tag fills.
     */
    public static final int TAG_USERID = 1;
    public static final int TAG_SOURCE = 2;
    public static final int TAG_SYMBOLS = 3;
    public static final int TAG_DATE = 4;
    public static final int TAG_FORMAT = 5;
    public String userId;
    public String source;
    public List symbols;
    public Long date;
    public Integer format;


    public SymbolBatchRequestPB() {
    }

    /**
     * A null argument gives an instance with all fields null. symbols passes through copyOf, while
     * the other four fields take the source's references.
     */
    public SymbolBatchRequestPB(SymbolBatchRequestPB symbolBatchRequestPB) {
        super();
        if (symbolBatchRequestPB != null) {
            this.userId = symbolBatchRequestPB.userId;
            this.source = symbolBatchRequestPB.source;
            this.symbols = copyOf(symbolBatchRequestPB.symbols);
            this.date = symbolBatchRequestPB.date;
            this.format = symbolBatchRequestPB.format;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SymbolBatchRequestPB)) {
            return false;
        }
        SymbolBatchRequestPB symbolBatchRequestPB = (SymbolBatchRequestPB) obj;
        return equals(this.userId, symbolBatchRequestPB.userId) && equals(this.source, symbolBatchRequestPB.source) && equals(this.symbols, symbolBatchRequestPB.symbols) && equals(this.date, symbolBatchRequestPB.date) && equals(this.format, symbolBatchRequestPB.format);
    }

    /**
     * Sets the one field named by tag and returns this so calls can chain. An unknown tag changes
     * nothing, and a non-null value of the wrong type fails the cast with ClassCastException.
     */
    public final SymbolBatchRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERID:
                this.userId = (String) value;
                break;
            case TAG_SOURCE:
                this.source = (String) value;
                break;
            case TAG_SYMBOLS:
                this.symbols = immutableCopyOf((List) value);
                break;
            case TAG_DATE:
                this.date = (Long) value;
                break;
            case TAG_FORMAT:
                this.format = (Integer) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero means not yet computed, so a message whose hash works out to 0 recomputes it on
        // every call.
        if (hashCode == 0) {
            int i;
            int i2 = 0;
            if (this.userId != null) {
                i = this.userId.hashCode();
            } else {
                i = 0;
            }
            i = i * 37;
            if (this.source != null) {
                i2 = this.source.hashCode();
            }
            hashCode = (i2 + (i + 0)) * 37;
            // A null list adds 1 where a null scalar adds 0, so a message with all fields null
            // hashes to 1 times 37 times 37, which is 1369, and is cached.
            i2 = this.symbols != null ? this.symbols.hashCode() : 1;
            i2 = (hashCode + i2) * 37;
            i = this.date != null ? this.date.hashCode() : 0;
            hashCode = (i + i2) * 37;
            i2 = this.format != null ? this.format.hashCode() : 0;
            hashCode += i2;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
