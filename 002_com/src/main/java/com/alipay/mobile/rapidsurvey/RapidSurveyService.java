package com.alipay.mobile.rapidsurvey;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Callers request a survey for an operation type and get the outcome through the callback.
 */
public abstract class RapidSurveyService extends ExternalService {
    /**
     * 请求问卷调查
     * @param operationType 操作类型
     * @param activity 当前Activity
     * @param callback 结果回调
     */
    public abstract void requestSurvey(String operationType, Activity activity,
                                       RapidSurveyCallback callback);
}
