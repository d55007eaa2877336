/*
 * Builds pieces for parameterized SQL: a comma-separated run of ? placeholders, and a String
 * argument array made from a list plus one trailing value.
 */
package com.alipay.mobile.pubsvc.db;

import java.util.List;

public class DbUtils {

    public static String makePlaceholders(int i) {
        if(i < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            // Capacity 2i-1 is the exact length, e.g. i=3 gives "?,?,?" of 5 chars.
            StringBuilder builder = new StringBuilder(i * 2 - 1);
            builder.append("?");
            for(int k = 1; k < i; ++k) {
                builder.append(",?");
            }
            return (builder.toString());
        }
    }

    public static String[] makeQueryParams(List s, String s1) {
        String as[] = new String[s.size() + 1];
        for(int j = 0; j < s.size(); j++) {
            as[j] = (String)s.get(j);
        }

        as[-1 + as.length] = s1;
        return as;
    }
}
