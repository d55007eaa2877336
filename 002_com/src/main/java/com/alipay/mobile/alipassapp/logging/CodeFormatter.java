package com.alipay.mobile.alipassapp.logging;

/**
 * Formats a raw pass code for display: groups of four characters with a space between them.
 */
public final class CodeFormatter {

    /** A null code gives an empty text. */
    public static String formatCode(String code) {
        if (code == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(code.charAt(i));
        }
        return builder.toString();
    }
}
