/*
 * Defines logging labels as strings: a stage-id key, a test-case id, a total-time key and a
 * business id. Nothing here writes a log.
 */
package com.ali.user.mobile;

public final class AliuserConstants$LogConstants {

    /**
     * loading性能阶段标识
     */
    public static final String PERFORMANCE_PFID = "pfid";
    /**
     * loading性能用例ID
     */
    public static final String PERFORMANCE_CASE_ID = "AS-PERFORMANCE-161206-01";
    /**
     * 启动性能总时长
     */
    public static final String PERFORMANCE_TOTALTIME = "totaltime";
    /**
     * 业务Id，用于统计分析
     */
    public static final String BIZ_ID = "alilogin";
}
