/*
 * Static helpers around native search code: registering a SQLite table's fields as search indexes,
 * turning text into lowercase pinyin, and building highlighted summaries. addTable collects field
 * names, joins them with formIndexString and hands them to the NativeHandler. The
 * highlightAbstract overloads cap the length, call the native highlighter, and pass the result to
 * tagReplace, which escapes it and swaps the red markup for the caller's tags.
 */
package com.alibaba.android.babylon.search;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesearch.model.SqliteFieldModel;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class Utils {



    /**
     * Matches the red tags in their escaped form, since tagReplace escapes angle brackets before
     * matching; the lazy group captures the enclosed text, including newlines.
     */
    private static String redRegular = "\\&lt;red\\&gt;([\\s\\S]*?)\\&lt;/red\\&gt;";

    /**
     * apply() from API 9 on, commit() on older releases; a null editor is ignored.
     */
    static void writePreferences(SharedPreferences.Editor editor){
        if(editor != null){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                editor.apply();
            }else{
                editor.commit();
            }
        }
    }

    /**
     * Pinyin and Phone fields both go into the pinyin list, and the phone and format indexes are
     * passed as empty strings. Example: name(Pinyin), tel(Phone), desc gives regular
     * "name,tel,desc" and pinyin "name,tel".
     */
    public static boolean addTable(NativeHandler handler, String filePath, String key,
                                   SqliteTableModel table){

        List<String> regularIndexFields = new ArrayList<String>();
        List<String> pinyinIndexFields = new ArrayList<String>();

        String regularIndex = "";
        String pinyinIndex = "";
        String phoneIndex = "";
        String formatIndex = "";

        List<SqliteFieldModel> fields = table.getFieldList();
        for(SqliteFieldModel field : fields){
            regularIndexFields.add(field.getFieldName());

            switch (field.getTokenType()){
                case Pinyin:
                    pinyinIndexFields.add(field.getFieldName());
                    break;
                case Phone:
                    pinyinIndexFields.add(field.getFieldName());
                    break;
            }
        }

        regularIndex = formIndexString(regularIndexFields);
        pinyinIndex = formIndexString(pinyinIndexFields);
        phoneIndex = formIndexString(null);
        formatIndex = formIndexString(null);

        // Without a non-blank field name nothing is registered; once the native call is made, true
        // is returned whatever it does.
        if(TextUtils.isEmpty(regularIndex)){
            return false;
        }

        handler.native_add_index_for_table(filePath, table.getDatabaseName(), table.getTableName(),
                table.getKeyField(), regularIndex, table.getWhereCondition(),
                pinyinIndex, phoneIndex, formatIndex, key);

        return true;
    }

    /**
     * Trims each name, skips null, empty or blank ones, and joins the rest with commas; a null or
     * empty list yields "".
     */
    public static String formIndexString(List<String> indexFields){

        String result = "";
        if(indexFields != null && indexFields.size() > 0){
            for(String field : indexFields){
                if(!TextUtils.isEmpty(field)){
                    String tmpField = field.trim();
                    if(!TextUtils.isEmpty(tmpField)){
                        result = result + "," + tmpField;
                    }
                }
            }
        }

        if(result.length() == 0){
            result = "";
        }else{
            // Drops the leading comma; [" a ", "", "b"] builds ",a,b" and returns "a,b".
            result = result.substring(1);
        }

        return result;
    }

    /**
     * Returns the elements of listB that also occur in listA (per equals/hashCode), in listB order
     * and keeping listB's duplicates; null instead of an empty list.
     */
    public static List subSet(List listA, List listB) {
        if (listA == null || listA.size() == 0 || listB == null || listB.size() == 0) {
            return null;
        }
        List inter = new ArrayList();
        Set set = new HashSet(listA);
        for (Object o : listB) {
            if (set.contains(o))
                inter.add(o);
        }
        if (inter.size() <= 0)
            return null;
        else
            return inter;
    }

    /**
     * 拼音处理
     */
    public static String convert2Pinyin(String src) {

        if (null != src) {
            String str = "";
            char ch;

            for (int i = 0; i < src.length(); i++) {
                ch = src.charAt(i);

                // ASCII letters are kept and lowercased locally; every other character goes to
                // native code alone with its UTF-8 byte count.
                if (!((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))) {
                    try {
                        String single = src.substring(i, i + 1);
                        str = str + native_convert_pinyin(single, single.getBytes("utf-8").length);
                    } catch (Throwable throwable) {
                        // Any failure abandons the whole conversion and returns the input
                        // unchanged.
                        return src;
                    }
                    continue;
                } else if (ch >= 'A' && ch <= 'Z') {
                    ch = Character.toLowerCase(ch);
                }

                str = str + ch;
            }
            return str;

        } else {
            return src;
        }
    }

    /**
     * 摘要高亮处理
     */
    public static String highlightAbstract(String str, String word, int length) {

        // The native result is used only when non-empty; otherwise the full text is returned.
        if (TextUtils.isEmpty(str) || length <= 0) {
            return null;
        }

        if (TextUtils.isEmpty(word)) {
            return str;
        }

        String abstractStr = native_highlight_abstract(str, word, length);
        if (abstractStr != null && !("").equals(abstractStr)) {
            return abstractStr;
        }

        return str;
    }

    public static String highlightAbstract(String str, String word, int length,String color){
        // With no color the native output is returned without escaping or tag replacement.
        if (TextUtils.isEmpty(color)){
            return highlightAbstract(str,word,length);
        }

        StringBuilder sb=new StringBuilder();
        sb.append("<font color='").append(color).append("'>");
        return highlightAbstract(str,word,length, sb.toString(),"</font>");
    }

    /**
     * 摘要高亮处理
     */
    public static String highlightAbstract(String str, String word,
                                           int length, String startTag, String endTag) {
        // Caps the length, so 50 becomes 20.
        length = length > 20 ? 20 : length;
        String abstractOrigneStr = highlightAbstract(str, word, length);

        return tagReplace(abstractOrigneStr, startTag, endTag);
    }

    /**
     * 将红色标签转换为其他颜色标签
     *
     * @param startTag 开始标签
     * @param endTag   结束标签
     */

    public static String tagReplace(String str, String startTag, String endTag) {

        // Null or empty input is returned as is.
        if (!TextUtils.isEmpty(str)) {

            // Escape '&' first; otherwise the '&' inside the '&lt;' and '&gt;' produced next would
            // be escaped again.
            str = str.replace("&", "&amp;");
            str = str.replace("<", "&lt;");
            str = str.replace(">", "&gt;");
            Pattern pattern = Pattern.compile(redRegular);
            Matcher matcher = pattern.matcher(str);
            // The matcher scans the string fixed at 208, so reassigning str does not disturb the
            // search; replace swaps every identical copy of the match. Example: "a<red>b</red>&c"
            // becomes "a&lt;red&gt;b&lt;/red&gt;&amp;c", then "a" + startTag + "b" + endTag +
            // "&amp;c".
            while (matcher.find()) {
                String string = matcher.group(1);
                str = str.replace(matcher.group(), startTag + string + endTag);
            }
        }
        return str;
    }

    /**
     * Implemented in native code; convert2Pinyin passes one character with its UTF-8 byte length.
     */
    private static native String native_convert_pinyin(String str, int length);

    private static native String native_highlight_abstract(String str, String word, int length);


}
