/*
 * Search-side string helpers: converting text to lowercase pinyin, joining index terms with
 * commas, and building highlighted abstracts. The pinyin conversion and the abstract highlighting
 * are done by native functions. The highlight path runs in two steps: the three-argument
 * highlightAbstract gets the native result, and tagReplace then HTML-escapes it and swaps the red
 * markers for caller-supplied tags. The file also has a list intersection helper and a helper that
 * persists SharedPreferences edits.
 */
package com.alibaba.android.babylon.search;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * ASCII letters are lowercased directly. Every other char goes to the native converter one at
     * a time, along with its UTF-8 byte count. If any one conversion throws, the whole original
     * string is returned unchanged instead of a partial result. A null input returns null.
     */
    public static String convert2Pinyin(String oriString) {
        if (oriString != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < oriString.length(); i++) {
                char ch = oriString.charAt(i);
                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                    char toAdd = (ch <= 'Z') ? Character.toLowerCase(ch) : ch;
                    sb.append(toAdd);
                }
                else {
                    try {
                        String cTmp = oriString.substring(i, i + 1);
                        int nBytes = cTmp.getBytes("utf-8").length;
                        String strTmp = native_convert_pinyin(cTmp, nBytes);
                        sb.append(strTmp);
                    } catch (Throwable e) {
                        return oriString;
                    }
                }
            }
            return sb.toString();
        }
        return oriString;
    }

    private static native String native_convert_pinyin(String ori, int nLength);

    /**
     * Items are trimmed, and blank items are skipped. Each kept item is prefixed with a comma, and
     * the first comma is removed at the end. For example, ["a ", " ", "b"] builds ",a,b" and
     * returns "a,b". A null or empty list gives "".
     */
    public static String formIndexString(List<String> index) {
        String indexStr = "";
        if (index != null && index.size() > 0) {
            for (String item : index) {
                if (!TextUtils.isEmpty(item)) {
                    String sItem = item.trim();
                    if (!TextUtils.isEmpty(sItem)) {
                        indexStr += ("," + sItem);
                    }
                }
            }
        }
        if (indexStr.length() == 0) {
            return "";
        }
        else {
            return indexStr.substring(1);
        }
    }

    private static native String native_highlight_abstract(String oriString, String key, int nWord);

    public static String highlightAbstract(String oriString, String key, int nWord) {
        // Returns null for empty text or a non-positive word count, so callers must handle null.
        if (TextUtils.isEmpty(oriString) || nWord <= 0) {
            return null;
        }
        if (!TextUtils.isEmpty(key)) {
            String ret = native_highlight_abstract(oriString, key, nWord);
            if (ret != null && !"".equals(ret))
                return ret;
        }
        // No key or no highlight result: fall back to the original text
        return oriString;
    }

    /**
     * A colour produces font tags that replace the red markers. With no colour, tagReplace is
     * skipped and the native markup is returned unescaped.
     */
    public static String highlightAbstract(String oriString, String key, int nWord, String color) {
        if (!TextUtils.isEmpty(color)) {
            return highlightAbstract(oriString, key, nWord, "<font color='" + color + "'>", "</font>");
        }
        else {
            return highlightAbstract(oriString, key, nWord);
        }
    }

    public static String highlightAbstract(String oriString, String key, int nWord, String pre, String post) {
        // nWord is capped at 20 before the native call.
        if (nWord > 20) {
            nWord = 20;
        }

        String retStr = null;
        retStr = highlightAbstract(oriString, key, nWord);
        // tagReplace passes a null from the step above straight through.
        retStr = tagReplace(retStr, pre, post);
        return retStr;

    }

    /**
     * Returns the elements of list2 that also occur in list1, in list2's order, and keeps
     * duplicates from list2. Returns null, never an empty list, when either input is empty or
     * nothing matches.
     */
    public static <T> List<T> subSet(List<? extends T> list1, List<? extends T> list2) {
        if (list1 == null || list1.size() == 0 || list2 == null || list2.size() == 0)
            return null;
        ArrayList<T> ret = new ArrayList<T>();
        HashSet<T> set = new HashSet<T>(list1);
        for (T element : list2) {
            if (set.contains(element)) {
                ret.add(element);
            }
        }
        return (ret.size() > 0) ? ret : null;
    }

    /**
     * The group is lazy and [\s\S] spans newlines, so each match stops at the nearest closing
     * marker, even across line breaks.
     */
    private static String redRegular = "\\&lt;red\\&gt;([\\s\\S]*?)\\&lt;/red\\&gt;";

    public static String tagReplace(String oriString, String pre, String post) {
        if (TextUtils.isEmpty(oriString))
            return oriString;

        // & must be escaped first; otherwise the &lt; and &gt; added next would be escaped again.
        // The red markers become &lt;red&gt;, which is the form redRegular matches. pre and post
        // are inserted unescaped.
        oriString = oriString.replace("&", "&amp;");
        oriString = oriString.replace("<", "&lt;");
        oriString = oriString.replace(">", "&gt;");

        Pattern p = Pattern.compile(redRegular);
        Matcher m = p.matcher(oriString);
        // The matcher scans the escaped text as it was before any replacement. Each found span is
        // replaced everywhere it occurs, so an identical later match just repeats a no-op. For
        // example, "<red>ab</red>" becomes "&lt;red&gt;ab&lt;/red&gt;" and then pre + "ab" + post.
        while (m.find()) {
            String key = m.group(1);
            oriString = oriString.replace(m.group(), pre + key + post);
        }
        return oriString;
    }




    /**
     * apply() only exists from Gingerbread on, so older devices fall back to the synchronous
     * commit(). A null editor is ignored.
     */
    @SuppressLint("NewApi")
    static void writePreferences(final SharedPreferences.Editor editor) {
        if (editor != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                editor.commit();
            } else {
                editor.apply();
            }
        }
    }
}
