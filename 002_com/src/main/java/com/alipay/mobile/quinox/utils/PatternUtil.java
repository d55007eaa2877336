package com.alipay.mobile.quinox.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches class names against the prefix rules of the shared PatternData.
 */
public class PatternUtil {
    public static PatternData sPattern = new PatternData();

    /**
     * A name matches when it starts with a prefix rule and with none of the "not" prefix rules.
     */
    public static boolean pattern(String name) {
        return sPattern.match(name);
    }

    public static class PatternData {
        private final List<String> prefixes = new ArrayList<String>();
        private final List<String> notPrefixes = new ArrayList<String>();

        public void addPrefixPattern(String prefix) {
            prefixes.add(prefix);
        }

        public void addNotPrefixPattern(String prefix) {
            notPrefixes.add(prefix);
        }

        boolean match(String name) {
            for (String notPrefix : notPrefixes) {
                if (name.startsWith(notPrefix)) {
                    return false;
                }
            }
            for (String prefix : prefixes) {
                if (name.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }
}
