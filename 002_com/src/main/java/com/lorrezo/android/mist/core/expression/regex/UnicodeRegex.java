/*
 * Lazily builds one shared pattern for exactly four hex digits at the input's start, so "00e9z"
 * matches "00e9" while "0e9" does not.
 */
package com.lorrezo.android.mist.core.expression.regex;

import java.util.regex.Pattern;

public class UnicodeRegex {
    private static final Object lock = new Object();
    private static UnicodeRegex instance = null;

    public final Pattern regex;

    private UnicodeRegex(){
        regex = Pattern.compile("^[a-fA-F0-9]{4}");
    }

    /**
     * The lock makes concurrent first calls build only one instance.
     */
    public static UnicodeRegex getInstance(){
        synchronized(lock){
            if (instance == null ){
                instance = new UnicodeRegex();
            }
        }

        return instance;
    }
}
