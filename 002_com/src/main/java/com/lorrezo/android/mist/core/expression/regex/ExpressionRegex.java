/*
 * Lazily builds one shared pattern for ${...} placeholders; the reluctant .*? makes "${a}-${b}"
 * give two matches rather than one.
 */
package com.lorrezo.android.mist.core.expression.regex;

import java.util.regex.Pattern;

public class ExpressionRegex {
    private static final Object lock = new Object();
    private static ExpressionRegex instance = null;

    public final Pattern regex;

    private ExpressionRegex(){
        regex = Pattern.compile("\\$\\{.*?\\}");
    }

    /**
     * The lock makes concurrent first calls build only one instance.
     */
    public static ExpressionRegex getInstance(){
        synchronized(lock){
            if (instance == null ){
                instance = new ExpressionRegex();
            }
        }

        return instance;
    }
}
