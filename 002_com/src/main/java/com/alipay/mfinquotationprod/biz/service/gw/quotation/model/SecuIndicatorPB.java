/*
 * Pairs a security symbol with a list of indicator values as a two-field Wire protobuf message.
 * Values arrive through fillTagValue or the copy constructor, and equals and hashCode compare and
 * hash symbol first, then values.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SecuIndicatorPB extends Message {
    public static final String DEFAULT_SYMBOL = "";
    public static final List DEFAULT_VALUES = Collections.emptyList();
    public static final int TAG_SYMBOL = 1;
    public static final int TAG_VALUES = 2;
    public String symbol;
    public List values;

    public SecuIndicatorPB() {
    }

    public SecuIndicatorPB(SecuIndicatorPB secuIndicatorPB) {
        super();
        if (secuIndicatorPB != null) {
            this.symbol = secuIndicatorPB.symbol;
            this.values = copyOf(secuIndicatorPB.values);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecuIndicatorPB)) {
            return false;
        }
        SecuIndicatorPB secuIndicatorPB = (SecuIndicatorPB) obj;
        return equals(this.symbol, secuIndicatorPB.symbol) && equals(this.values, secuIndicatorPB.values);
    }

    public final SecuIndicatorPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.symbol = (String) obj;
                break;
            case 2:
                // Tag 2 expects a List; any other type throws ClassCastException at the cast.
                this.values = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int symbolHash;
        int valuesHash;
        int result = this.hashCode;
        if (result == 0) {
            if (this.symbol != null) {
                symbolHash = this.symbol.hashCode();
            } else {
                symbolHash = 0;
            }
            int afterSymbol = symbolHash * 37;
            if (this.values != null) {
                valuesHash = this.values.hashCode();
            } else {
                // A null list contributes 1, not 0, the same value an empty list's hashCode gives
                // under the List contract. For example, symbol "a" (hash 97) with null values
                // gives 97 * 37 + 1 = 3590. An all-null message gives 1, so its hash is cached as
                // usual.
                valuesHash = 1;
            }
            result = afterSymbol + valuesHash;
            this.hashCode = result;
        }
        return result;
    }
}
