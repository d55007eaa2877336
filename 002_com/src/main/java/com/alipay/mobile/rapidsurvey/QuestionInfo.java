/*
 * Holds one survey entry: the display count and user action that are saved locally, plus the title
 * and URL taken from server config. Saved counters go through toJson and parseAction, config goes
 * through parseInfo, and available combines both with the overall limit.
 */
package com.alipay.mobile.rapidsurvey;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionInfo implements Serializable {
    public static final int ACTION_CLOSE = 1001;
    public static final int ACTION_SHOW = 1002;
    public static final int ACTION_CLICK = 1003;
    /**
     * 问题ID
     */
    public String questionId;
    /**
     * 展示次数
     */
    public int impresions = 0;
    /**
     * 用户操作
     */
    public int operation = 0;
    /**
     * 问卷调查标题
     */
    public String title;
    /**
     * 问卷调查地址
     */
    public String url;

    /**
     * 当前问卷是否可用
     */
    public boolean available(Questionaire questionaire) {
        // For example, with a limit of 3, impresions 2, operation 0 and a non-empty url, the
        // result is true; at impresions 3, or with any positive operation, it is false.
        return operation <= 0 && impresions < questionaire.impressions
               && !TextUtils.isEmpty(url);
    }

    public void parseAction(JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt yields 0 for a missing key, so absent counters reset to zero.
            this.impresions = jsonObject.optInt(RapidSurveyConst.IMPRESSIONS);
            this.operation = jsonObject.optInt(RapidSurveyConst.OPERATIOIN);
        }
    }

    public void parseInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.title = jsonObject.optString(RapidSurveyConst.TITLE);
            this.url = jsonObject.optString(RapidSurveyConst.URL);
        }
    }

    /**
     * title and url are left out, so only the counters are stored and config is reapplied on each
     * parse.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(RapidSurveyConst.IMPRESSIONS, impresions);
        jsonObject.put(RapidSurveyConst.OPERATIOIN, operation);
        return jsonObject;
    }

}
