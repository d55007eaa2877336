/*
 * Static helpers shared by the converters: null-safe unboxing with defaults, int parsing that
 * tolerates bad input, and list creation and copying. insertZWSP inserts zero-width spaces where
 * CJK and non-CJK text meet directly. It classifies each char through the nested
 * CJKCharacterDetector singleton, whose block set is built once when that class loads.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.converter;

import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class O2oBaseConverter {
    private static final String TAG = "O2oBaseConverter";
    // 0x200B 零长度空格符(Zero-width space)
    private static final char ZERO_WIDTH_NO_BREAK_SPACE = 0x200B;

    public static boolean booleanValue(Boolean rpc, boolean defaultValue) {
        return rpc != null ? rpc : defaultValue;
    }

    public static double doubleValue(Double rpc, double defaultValue) {
        return rpc != null ? rpc : defaultValue;
    }

    /**
     * Inserts the 0x200B char at each point where a CJK char directly follows a non-CJK char or
     * the reverse; null and empty text are returned as they are. Example: "ab中c" becomes "ab",
     * ZWSP, "中", ZWSP, "c", while "ab 中" is unchanged because the space breaks the run.
     */
    public static String insertZWSP(String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        StringBuilder result = new StringBuilder(text);
        // Null means nothing has been classified yet or the last char was a splitter, and it
        // suppresses insertion, so text right after whitespace or an existing ZWSP is never split.
        Boolean prevIsCJK = null;
        for (int i = 0; i < result.length(); i++) {
            char ch = result.charAt(i);
            Boolean nowIsCJK;
            switch (ch) {
                case ZERO_WIDTH_NO_BREAK_SPACE:
                case ' ':
                case '\t':
                case '\n':
                    //splitter
                    nowIsCJK = null;
                    break;
                default:
                    nowIsCJK = CJKCharacterDetector.INSTANCE.isCJKCharacter(ch);
                    break;
            }

            if (nowIsCJK == null || prevIsCJK == null || nowIsCJK == prevIsCJK) {
                prevIsCJK = nowIsCJK;
                continue;
            }

            // Inserting at i shifts the current char to i+1; the extra i++ steps onto it, so the
            // loop's own increment moves past it and the inserted mark is never classified.
            result.insert(i, ZERO_WIDTH_NO_BREAK_SPACE);
            i++;
            prevIsCJK = nowIsCJK;
        }
        return result.toString();
    }

    public static int intValue(Integer rpc, int defaultValue) {
        return rpc != null ? rpc : defaultValue;
    }

    /**
     * Returns defaultValue for null or for text Integer.parseInt rejects, such as "12a" or a value
     * beyond int range; the rejection is logged as a warning.
     */
    public static int parseInt(String text, int defaultValue) {
        int value = defaultValue;
        if (text != null) {
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                LogCatLog.w(TAG, e);
            }
        }
        return value;
    }

    public static <T> List<T> newList() {
        return new ArrayList<T>();
    }

    public static <T> List<T> newList(int capacity) {
        return new ArrayList<T>(capacity);
    }

    /**
     * Copies into a fresh ArrayList, so changes to the result do not reach the source collection;
     * null gives null.
     */
    public static <T> List<T> wrapList(Collection<T> list) {
        return list != null ? new ArrayList<T>(list) : null;
    }

    /**
     * Detects characters belonging to the CJK, Hiragana and Katakana unicode blocks.
     */
    static class CJKCharacterDetector {
        /**
         * Single shared instance; its block set is filled in the constructor and only read
         * afterwards.
         */
        static final CJKCharacterDetector INSTANCE = new CJKCharacterDetector();

        private final Set<Character.UnicodeBlock> mCJKUnicodeBlocks = new HashSet<>();

        private CJKCharacterDetector() {
            mCJKUnicodeBlocks.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS);
            mCJKUnicodeBlocks.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A);
            mCJKUnicodeBlocks.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B);
            mCJKUnicodeBlocks.add(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS);
            mCJKUnicodeBlocks.add(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION);
            mCJKUnicodeBlocks.add(Character.UnicodeBlock.HIRAGANA);
            mCJKUnicodeBlocks.add(Character.UnicodeBlock.KATAKANA);
        }

        /**
         * Classifies by Character.UnicodeBlock.of, so a char outside every listed block yields
         * false, as does one for which of returns null.
         */
        public boolean isCJKCharacter(char c) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
            return mCJKUnicodeBlocks.contains(unicodeBlock);
        }
    }

}
