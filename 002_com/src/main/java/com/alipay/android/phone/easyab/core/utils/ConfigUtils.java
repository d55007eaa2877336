/*
 * Static helpers for config data: clearing maps of weak references, rendering lists and maps as
 * bracketed text, merging two maps without overwriting, and parsing delimited strings into lists
 * or key-value maps. The methods share no state and take raw List and Map types, casting keys and
 * elements to String where they read them, so other key or element types throw ClassCastException.
 * Both parsers return null instead of an empty collection.
 */
package com.alipay.android.phone.easyab.core.utils;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 配置 工具类
 */
public class ConfigUtils {

    /**
     * Clears each WeakReference value before emptying the map, so the referents are dropped even
     * for anyone else still holding those reference objects. Null values are skipped, and a null
     * map is ignored.
     */
    public static void clearWeakReferenceMap(Map map){ //清空弱引用 Map 结构
        if (map != null) {
            Set keys = map.keySet();
            Iterator it = keys.iterator();
            WeakReference value = null;

            while (it.hasNext()) { // 遍历当前Map,对每一个键对应的弱引用对象 进行reference.clear()清理
                value = (WeakReference)map.get((String)it.next());
                if (value != null) {
                    value.clear();
                }
            }

            map.clear();  // 遍历完后进行Map对象的清理
        }
    }

    public static String list2String(List lis) {  //根据List对象 转化为String对象，从[0]到[n] 用 ", "进行分割
        StringBuilder builder = new StringBuilder("[");

        // A null list gives "[]". Null elements add nothing but keep their separator, so ["a",
        // null, "b"] renders as "[a, , b]".
        for (int i = 0; lis != null && i < lis.size(); i++) {
            if (lis.get(i) != null) {
                builder.append(((String)lis.get(i)).toString());
            }

            if (i != lis.size() - 1) {
                builder.append(", ");
            }
        }

        builder.append("]");

        return builder.toString();
    }

    public static String map2String(Map map) {  //根据Map对象 转化为String对象，键与值用 " : " 分割，键值对之间用 ", " 分割
        StringBuilder builder = new StringBuilder("{");
        // A null or empty map yields "{}", and pairs appear in the map's own iteration order.
        if (map != null) {
            Set keys = map.keySet();
            Iterator it = keys.iterator();
            String key = null;

            while (it.hasNext()) {
                key = (String)it.next();
                builder.append(key).append(" : ").append(map.get(key)).append(", ");
            }
        }

        builder.append("}");

        return builder.toString();
    }

    /**
     * map1 is changed in place and returned, and keys already in map1 keep their values, so
     * merging {a=2, b=3} into {a=1} yields {a=1, b=3}. If map1 is null, map2 itself is returned,
     * possibly null.
     */
    public static Map mergeMapsToOne(Map map1, Map map2) { //  将map2的内容合并到map1中  若map1有该主键 跳过
        if (map1 == null) {
            return map2;
        } else if (map2 != null) {
            Set keys2 = map2.keySet();
            Iterator it = keys2.iterator();

            while (it.hasNext()) {
                String key = (String) it.next();
                if (!map1.containsKey(key)) {
                    map1.put(key, map2.get(key));
                }
            }
        }

        return map1;
    }

    public static final List string2List(String input, String regex) {
        if(TextUtils.isEmpty(input)) return null;//输入非法，直接返回空 如果input 是空则返回null


        if (TextUtils.isEmpty(regex)) {  //若是分隔符为空 则regex = " "(空格)
            regex = " ";
        }

        List list = new ArrayList();
        // regex is a regular expression, not a literal. Splitting "a, b,,c" on "," gives [a, b, c]
        // after trimming and dropping empty pieces, and a list left empty becomes null.
        String[] arrays = input.split(regex); //以regex作为分隔符 进行分割

        for (int i = 0; i < arrays.length; i++) {
            String array = arrays[i].trim();  //分割后的每个String进行前后的空格消除
            if (!TextUtils.isEmpty(array)) {
                list.add(array);
            }

        }

        if (list.isEmpty()) {
            return null;
        }

        return list;
    }

    public static final Map string2Map(String input, String regex, String regex_key) { //根据string对象 进行map对象 的生成 每个键值对使用 "," 进行分割 使用 ":" 作为key和value的分割
        if(TextUtils.isEmpty(input)) return null;//输入非法，直接返回空


        // 如果分隔符或连接符为空 则分别使用 regex = "," regex_key = ":"
        if (TextUtils.isEmpty(regex)) {
            regex = ",";
        }
        if (TextUtils.isEmpty(regex_key)) {
            regex_key = ":";
        }

        Map map = new HashMap();
        String[] arrays = input.split(regex); // 以regex 作为分隔符 对input字符串进行分割
        String[] entryArray = null;

        for (int i = 0; i < arrays.length; i++) {
            // The whole entry is trimmed but not each half, so " a : 1 " with ":" stores key "a "
            // and value " 1". Entries that split into other than two parts, such as "b" or
            // "c:2:3", are skipped, and a repeated key keeps its last value.
            entryArray = arrays[i].trim().split(regex_key); //单独将每个键值对以regex_key作为分隔符 进行分割

            if (entryArray.length == 2) { //当前键值对字符串恰好分割为两部分 将分割出的key和value放入map结构中
                map.put(entryArray[0], entryArray[1]);
            }
        }

        if (map.isEmpty()) {
            return null;
        }

        return map;
    }
}
