/*
 * Outcome of a survey request: a status code, the survey id and an optional untyped payload.
 */
package com.alipay.mobile.rapidsurvey;

public class RapidSurveyResult {
    public static final int RET_OK              = 0;
    /**
     * Nonzero codes run from 249 to 255, each naming a failure kind, and RET_OK is 0.
     */
    public static final int RET_EXCEPTION       = 249;
    public static final int RET_UI_ERR          = 250;
    public static final int RET_DATA_ERR        = 251;
    public static final int RET_NO_SURVEY       = 252;
    public static final int RET_SYSTEM_ERR      = 253;
    public static final int RET_ILLEGAL_ARGUMENT = 254;
    public static final int RET_FEATURE_CLOSE   = 255;

    public int              code;
    public String           surveyId;
    public Object           obj;

    public RapidSurveyResult(){
    }
    public RapidSurveyResult(String surveyId){
        this.surveyId = surveyId;
    }
}
