/*
 * Maps integer key codes 9001 through 9034 to single symbol characters for the keyboard. The map
 * is built once in each instance's constructor and stored in a SparseArray.
 */
package com.alipay.android.app.ui.quickpay.keyboard;

import android.util.SparseArray;

/**
 * 映射symbol的值
 * 
 */
public class SymbolMap {
    private SparseArray<String> symbols;

    public SymbolMap() {
        symbols = new SparseArray<String>();

        // The codes run without gaps in this order, for example 9015 gives one backslash and 9027
        // gives a double quote.
        symbols.put(9001, "~");
        symbols.put(9002, "!");
        symbols.put(9003, "#");
        symbols.put(9004, "$");
        symbols.put(9005, "%");
        symbols.put(9006, "^");
        symbols.put(9007, "&");
        symbols.put(9008, "*");
        symbols.put(9009, "(");
        symbols.put(9010, ")");
        symbols.put(9011, "_");
        symbols.put(9012, "{");
        symbols.put(9013, "}");
        symbols.put(9014, "|");
        symbols.put(9015, "\\");
        symbols.put(9016, ":");
        symbols.put(9017, "<");
        symbols.put(9018, ">");
        symbols.put(9019, "?");
        symbols.put(9020, ",");
        symbols.put(9021, ".");
        symbols.put(9022, "`");
        symbols.put(9023, "-");
        symbols.put(9024, "=");
        symbols.put(9025, "[");
        symbols.put(9026, "]");
        symbols.put(9027, "\"");
        symbols.put(9028, ";");
        symbols.put(9029, "'");
        symbols.put(9030, "/");
        symbols.put(9031, "@");
        symbols.put(9032, "+");
        symbols.put(9033, "¥");
        symbols.put(9034, "÷");
    }
    
    /**
     * The Integer is unboxed for the lookup, so a null key throws NullPointerException, and a code
     * with no mapping returns null.
     */
    public final String getSymbol(Integer key) {
        return symbols.get(key);
    }
    
    /**
     * Nothing refills the map afterwards, so after this every getSymbol call on the instance
     * returns null.
     */
    public final void clearSymbols() {
        symbols.clear();
    }
}
