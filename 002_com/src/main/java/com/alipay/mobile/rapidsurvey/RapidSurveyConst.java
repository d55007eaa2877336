/*
 * Holds the key names shared by the server's survey config JSON and the locally saved counters.
 * SURVEY_CONFIG serves as both the storage name and the key, and impressions names both the
 * overall limit in config and each question's counter in the saved JSON.
 */
package com.alipay.mobile.rapidsurvey;

public class RapidSurveyConst {
    public static final String SURVEY_INFO        = "surveyInfo";
    //////////////////////////////////////服务端返回的数据
    /**
     * 在线调查策略
     */
    public static final String SURVEY_CONFIG      = "questionaire";
    //////////////////////////////////////<questionaire> 问卷策略:open，business，displaytime，impressions(展示次数上限)
    /**
     * 是否开启在线调查
     */
    public static final String OPEN               = "open";
    /**
     * 具体问卷地址列表(含标题)
     */
    public static final String QUESTIONNAIRE_BIZ  = "questionairebusiness";
    /**
     *  每次显示的入口展示时间
     */
    public static final String DISPLAY_TIME       = "displaytime";
    /**
     * 所有问卷调查的展示次数上限
     */
    public static final String IMPRESSIONS        = "impressions";
    /**
     * 用户操作
     */
    public static final String OPERATIOIN         = "operation";
    /**
     * 标题，对应[SURVEY\_CONFIG]的title
     */
    public static final String TITLE              = "title";
    /**
     * URL，对应[SURVEY\_CONFIG]的url
     */
    public static final String URL                ="url";

    public static final int    DEFAULT_EXPIRE_TIME = 10000;
}
