/*
 * Dimension keys and separator strings for tracking data. Separators used with String.split come
 * in two forms: a regex-escaped one such as "\\|" or "\\+" for splitting, and a plain character
 * for joining. Callers must split with the escaped form and build strings with the plain form,
 * since an unescaped "|" or "+" means something else to split.
 */
package com.alipay.android.phone.mobilesdk.abtest.util;

public class TrackConstants {
    
    public final static String DIMENSION_SCENARIOID = "sid";
    public final static String DIMENSION_SCENARIOIDS = "sids";
    
    public final static String DIMENSION_SCENARIO_LIST = "slist";
    public final static String DIMENSION_SPM_LIST = "spms";
    
    public final static String DIMENSION_EXP_VERSION = "evid";
    public final static String DIMENSION_EXP_VERSION_LIST = "evids";
    
    public final static String SEPERATOR_KV_ARRAY_SESSION = "#";
    public final static String SEPERATOR_DIMENSION_SCENARIO = "~";
    public final static String SEPERATOR_K_V_SESSION = "@";
    
    public final static String SEPERATOR_K_V_SCENARIO = ":";/** ':' key1:value1 */
    public final static String SEPERATOR_KV_ARRAY_SCENARIO = "&";
    public final static String SEPERATOR_SCENARIO = "\\|";/** 场景分隔符 scenario1|scenario2|scenario3 */
    public final static String JOIN_SEPERATOR_SCENARIO = "|";
    
    public final static String SEPERATOR_ARRAY = "\\+";//拼接符'+'
    public final static String JOIN_SEPERATOR_ARRAY = "+";/** 拼接符'+' */
}
