package com.alipay.android.phone.thirdparty.common.utils;

import com.alipay.android.phone.thirdparty.common.log.Log;

import java.util.Collection;
import java.util.Map;

/**
 * A simple utility class for string usage.
 */
public final class StringUtil {
	
	private StringUtil() {
	}
	
	/**
	 * Null elements are skipped, and a null or empty array gives "" rather than "[]". For example,
	 * {1, null, 2} gives "[1,2]" and {null} gives "[]".
	 */
	public static String array2String(Object[] objs) {
		String result = "";
		if (objs != null && objs.length > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append('[');
			for (Object obj : objs) {
				if (obj != null) {
					sb.append(obj.toString()).append(",");
				}
			}
			
			// Every appended element ends with a comma, so the last comma is always the trailing
			// one; -1 means nothing was appended.
			int lastIndex = sb.lastIndexOf(",");
			if (-1 != lastIndex) {
				sb.deleteCharAt(lastIndex); // delete last ','
			}
			sb.append(']');
			
			result = sb.toString();
		}
		
		return result;
	}
	
	/**
	 * Same format and null handling as array2String, in the collection's iteration order.
	 */
	public static String collection2String(Collection<?> objs) {
		String result = "";
		if (objs != null && !objs.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			sb.append('[');
			
			for (Object obj : objs) {
				if (obj != null) {
					sb.append(obj.toString()).append(",");
				}
			}
			
			int lastIndex = sb.lastIndexOf(",");
			if (-1 != lastIndex) {
				sb.deleteCharAt(lastIndex); // delete last ','
			}
			sb.append(']');
			
			result = sb.toString();
		}
		
		return result;
	}
	
	/**
     * version compare
     * @param version1 the first version, parts separated by '.'
     * @param version2 the second version, parts separated by '.'
     * @return  if version1 above version2 ,return true , else return false
     */
    public static boolean compareVersion(String version1, String version2) {
        // A null version or a non-numeric part throws, is logged, and gives false.
        try {
            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");
            
            int index = 0;
            // just compare the same length
            int minLen = Math.min(version1Array.length, version2Array.length);
        
            // compare same length 
            while (index < minLen) {
                long part1 = Long.parseLong(version1Array[index]);
                long part2 = Long.parseLong(version2Array[index]);
                if (part1 != part2) {
                    // one part is different, then compare this part
                    // e.g. v1: 1.3, v2: 1.2.1.4, v1 > v2
                    return part1 > part2;
                }
                index++; // continue if same
            }
            // all same, then compare the rest parts of v1 with 'zero'
            // e.g. v1: 1.1.0.1, v2: 001.1, v1 > v2
            if (minLen == version2Array.length) {
                for (int i = minLen, len = version1Array.length; i < len; i++) {
                    long part = Long.parseLong(version1Array[i]);
                    if (part > 0) { // v1 > v2
                        return true;
                    } else if (part < 0) { // treat invalid-version as lowest
                        return false;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Log.e("compareVersion", "compareVersion(" + version1 + ", " + version2 + ")", e);
            return false;
        }
    }
	
	/**
	 * Compares content, so "ab" and a StringBuilder holding "ab" are equal. Two nulls are equal;
	 * one null is not.
	 */
	public static boolean equals(CharSequence s1, CharSequence s2) {
		if (s1 == s2)
        {
            return true;
        }
        
        if (s1 == null 
        		|| s2 == null
        		|| s1.length() != s2.length()) {
        	return false;
        }
        
        int len = s1.length();
        if (s1 instanceof String && s2 instanceof String)
        {
            return s1.equals(s2);
        }
        for (int i = 0; i < len; i++)
        {
            if (s1.charAt(i) != s2.charAt(i))
            {
                return false;
            }
        }
        return true;
	}
	
	/**
     * Returns whether a CharSequence is empty ("") or null.
     * @param s Character sequence to test
     * @return true if s is null or "", false otherwise
     */
    public static boolean isEmpty(CharSequence s){
        if (s == null) return true;
        if (s.length() == 0) return true;
        return false;
    }
    
    /**
     * Null elements are skipped, and null or empty arr gives "". For example, {"a", null, "b"}
     * with "-" gives "a-b". The last joinStr found is always the trailing one.
     */
    public static String join(Object[] arr, String joinStr) {
        String result = "";
        if (arr != null && arr.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (Object obj : arr) {
                if (obj != null) {
                    sb.append(obj.toString()).append(joinStr);
                }
            }
            
            int lastIndex = sb.lastIndexOf(joinStr);
            if (-1 != lastIndex) {
                sb.delete(lastIndex, sb.length());
            }
            
            result = sb.toString();
        }
        
        return result;
    }
	
	/**
	 * Each entry is formatted by its own toString, in the map's iteration order, inside "[...]".
	 */
	public static String map2String(Map<?, ?> objs) {
		String result = "";
		if (objs != null && !objs.isEmpty()) {
			result = collection2String(objs.entrySet());
		}
		
		return result;
	}
}
