/*
 * Reads the survey config JSON, merges the server's question list with per-question counters saved
 * earlier, applies the display limits and writes the merged counters back. parse drives the flow:
 * the open check, then parseQuestionnaireBiz, then impressions and displaytime, then save.
 * getQuestion, addQuestion and removeQuestion work on the same questions map.
 */
package com.alipay.mobile.rapidsurvey;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.util.SecuritySharedPreferences;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class Questionaire {
    public static final String TAG = "[Questionnaire]";
    /**
     * Raw value of the open key; only "NO" in any case turns the feature off.
     */
    public String               open;
    /**
     * 3次
     */
    public int                  impressions  = 3;
    /**
     * 展示时间：10秒
     */
    public long                 displaytime  = 10 * 1000;
    /**
     * 问卷调查
     */
    public HashMap              questions;

    /**
     * 是否开放问卷调查功能
     */
    public boolean isOpen() {//返回不是关闭
        // equalsIgnoreCase returns false for a null argument, so a missing value counts as open.
        return !"NO".equalsIgnoreCase(open);
    }

    /**
     * A fresh map replaces any entries from an earlier parse.
     */
    private void parseQuestionnaireBiz(JSONObject object) {
        questions = new HashMap();
        //问卷策略json
        JSONObject biz = object.optJSONObject(RapidSurveyConst.QUESTIONNAIRE_BIZ);

        // Reads the counters written by save under the SURVEY_CONFIG name and key.
        String questionaire = SecuritySharedPreferences.getStringWithUserId(
            RapidSurveyConst.SURVEY_CONFIG, RapidSurveyConst.SURVEY_CONFIG, true);
        LoggerFactory.getTraceLogger().info(TAG, "本地保存的问卷信息：" + questionaire);
        if (!TextUtils.isEmpty(questionaire)) {
            try {
                // A parse error is logged, and entries added before the failure are kept.
                JSONObject localBiz = new JSONObject(questionaire);//本地存储
                Iterator iterator = localBiz.keys();
                String questionId;
                QuestionInfo info;
                while (iterator.hasNext()) {
                    questionId = (String) iterator.next();
                    // A saved entry survives only if the new server list still names it; dropped
                    // ones vanish from the store at the next save, which rewrites it whole.
                    if (biz != null && biz.has(questionId)) {//在本次请求数据中
                        info = new QuestionInfo();
                        info.questionId = questionId;
                        info.parseAction(localBiz.optJSONObject(questionId));//本地存储的数量
                        this.questions.put(questionId, info);
                    } else {
                        LoggerFactory.getTraceLogger().info(TAG,
                            "当前问卷[" + questionId + "]在最新配置中不存在");
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "本地json转换为问卷信息异常", e);
            }
        }

        if (biz != null) {
            try {
                Iterator iterator = biz.keys();
                String questionId;
                QuestionInfo info;
                while (iterator.hasNext()) {
                    questionId = (String) iterator.next();
                    // Questions restored from the store keep their counters and only get title and
                    // url; new ones start at zero.
                    info = (QuestionInfo) this.questions.get(questionId);
                    if (info == null) {
                        info = new QuestionInfo();
                        info.questionId = questionId;
                        addQuestion(info);
                    }
                    // A value that is not an object gives null, so title and url stay unset and
                    // available returns false.
                    info.parseInfo(biz.optJSONObject(questionId));
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "解析问卷信息异常", e);
            }
        }
    }

    public void parse(String apshellInfoStr) {
        if (!TextUtils.isEmpty(apshellInfoStr)) {
            try {
                JSONObject jsonObject = new JSONObject(apshellInfoStr);
                this.open = jsonObject.optString(RapidSurveyConst.OPEN);

                // When closed, the questions map and the stored counters are left untouched.
                if (isOpen()) {
                    parseQuestionnaireBiz(jsonObject);

                    // Missing or non-positive values keep the current limit, 3 by default.
                    int imps = jsonObject.optInt(RapidSurveyConst.IMPRESSIONS);
                    if (imps > 0) {
                        this.impressions = imps;
                    }

                    String displayTimeStr = jsonObject.optString(RapidSurveyConst.DISPLAY_TIME);
                    if (!TextUtils.isEmpty(displayTimeStr)) {
                        try {
                            // For example, "5" becomes 5000 ms; text that is not a number is
                            // logged and displaytime stays unchanged.
                            int displayTime = Integer.valueOf(displayTimeStr);
                            if (displayTime > 0) {
                                this.displaytime = displayTime * 1000;
                            }

                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().warn(TAG, e);
                        }
                    }

                    // Persists the merged counters, so dropped questions leave the store.
                    save();
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, "解析问卷调查异常", e);
            }
        }
    }

    public QuestionInfo getQuestion(String questionId) {
        // Returns null for an empty id or an empty map, and also when the id is not listed.
        if (!TextUtils.isEmpty(questionId) && questions != null && !questions.isEmpty()) {
            QuestionInfo question = (QuestionInfo) questions.get(questionId);//在接口请求到的列表中
            LoggerFactory.getTraceLogger().info(TAG, "获取问卷：" + questionId + "结果：" + question);
            return question;
        }
        return null;
    }

    public void addQuestion(QuestionInfo questionInfo) {
        // Entries without an id are ignored, and a repeated id replaces the earlier entry.
        if (questionInfo != null && !TextUtils.isEmpty(questionInfo.questionId)) {
            if (this.questions == null) {
                this.questions = new HashMap();
            }
            this.questions.put(questionInfo.questionId, questionInfo);
            LoggerFactory.getTraceLogger().info(TAG, "添加问卷：" + questionInfo);
        }
    }

    public void removeQuestion(String questionId) {
        // Does nothing when the map is null or empty.
        if (questions != null && !questions.isEmpty()) {
            LoggerFactory.getTraceLogger().info(TAG, "删除问卷：" + questionId);
            questions.remove(questionId);
        }
    }

    public void save() {
        // An empty map skips the write, so the earlier stored string stays as it was.
        if (questions != null && !questions.isEmpty()) {
            LoggerFactory.getTraceLogger().info(TAG, "保存问卷调查信息");
            JSONObject jsonObject = new JSONObject();
            Iterator iterator = questions.values().iterator();
            QuestionInfo info;
            while (iterator.hasNext()) {
                info = (QuestionInfo) iterator.next();
                try {
                    if (info != null) {
                        // An entry that fails to convert is logged and skipped, while the others
                        // are still saved.
                        jsonObject.put(info.questionId, info.toJson());//存储到本地（只有展示次数和操作）
                    }

                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, "问卷信息转换为json异常", e);
                }
            }

            SecuritySharedPreferences.putStringWithUserId(RapidSurveyConst.SURVEY_CONFIG,
                RapidSurveyConst.SURVEY_CONFIG, jsonObject.toString(), true);

        }
    }

}
