/*
 * Splits an argument string on a chosen delimiter, skipping delimiters nested inside parentheses,
 * and hands out the pieces in order through both the Enumeration and the token methods. Each
 * nextToken call cuts its token off the front of the remaining text.
 */
package com.lorrezo.android.mist.core.eval;

import java.util.Enumeration;

/**
 * 参数分隔器，用指定的分隔符分割参数， 自动忽略在( )之间的字符串
 */
public class ArgumentTokenizer implements Enumeration {

    public final char defaultDelimiter = ',';

    private String remaining = null;

    /**
     * defaultDelimiter only seeds this field; the constructor always replaces it.
     */
    private char delimiter = defaultDelimiter;

    public ArgumentTokenizer(String str, char delim) {
        remaining = str;
        delimiter = delim;
    }

    @Override
    public boolean hasMoreElements() {
        return hasMoreTokens();
    }

    public boolean hasMoreTokens() {
        // A null string makes this throw NullPointerException. Iteration ends once the remaining
        // text is empty, so "a," yields only "a", while ",a" yields "" and then "a".
        return remaining.length() > 0;
    }

    @Override
    public Object nextElement() {
        return nextToken();
    }

    public String nextToken() {

        int i = 0;

        int len = remaining.length();
        // Parenthesis depth: with ',' the text "f(a,b),c" splits into "f(a,b)" and then "c".
        int parenthesesNum = 0;
        String token = null;
        for (i = 0; i < len; i++) {
            if (remaining.charAt(i) == '(') {
                parenthesesNum++;
            } else if (remaining.charAt(i) == ')') {
                parenthesesNum--;
            } else if (remaining.charAt(i) == delimiter && parenthesesNum == 0) {
                token = remaining.substring(0, i);
                remaining = remaining.substring(i + 1);
                break;
            }
        }
        // When no delimiter is found at depth zero, the whole rest of the text becomes the final
        // token.
        if (token == null) {
            token = remaining;
            remaining = "";
        }

        return token;

    }

}
