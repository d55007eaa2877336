package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

/**
 * 黑白名单常量
 */
public class BizConvertMonitorConstant {
    
    /**
     * dt参数
     */
    public static final String DT_LOG_MONITOR = "dtLogMonitor";
    
    /**
     * dt参数
     */
    public static final String DT_LOG_MONITOR_TIME = "time";
    
    /**
     * add param
     */
    public static final String ADD_PARAM = "add";
    
    /**
     * delete param
     */
    public static final String DELETE_PARAM = "delete";
    
    /**
     * update param
     */
    public static final String UPDATE_PARAM = "update";
    
    /**
     * src key，默认黑名单
     */
    public static final String SRC = "src";
    
    /**
     * rid key，默认 黑名单
     */
    public static final String RID = "rid";
    
    /**
     * sid key，默认 黑名单
     */
    public static final String SID = "sid";
    
    /**
     * adid key，默认 白名单
     */
    public static final String ADID = "adid";
    
    /**
     * ch key，默认 白名单
     */
    public static final String CH = "ch";
    
    /**
     * wid key，默认 白名单
     */
    public static final String WID = "wid";
    
    /**
     * tanxid key，默认 白名单
     */
    public static final String TANXID = "tanxid";
    
    /**
     * 分隔符 &
     */
    public static final String SEPERATOR_AND = "&";
    
    /**
     * 分隔符 =
     */
    public static final String SEPERATOR_EQUAL = "=";
    
    /**
     * 分隔符 _
     */
    public static final String SEPERATOR_SINGLE_UNDERLINE = "_";
    
    /**
     * 分隔符 __
     */
    public static final String SEPERATOR_DOUBLE_UNDERLINE = "__";
    
    /**
     * 白名单默认key
     */
    public static final String DEFAULT_WHITE_LIST = "[\"adid\",\"ch\",\"wid\",\"tanxid\"]";
    
    /**
     * 黑名单默认key
     */
    public static final String DEFAULT_BLACK_LIST = "[\"src\",\"rid\",\"sid\",\"keywordtype\"]";
 
}
