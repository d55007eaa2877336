/*
 * Lets an H5 page ask for a survey through a JS bridge action. onPrepare registers the action with
 * the event filter. handleEvent reacts only to that action: it reads a non-empty "code" parameter
 * and passes it to the RapidSurveyService, which it looks up through the launcher's
 * micro-application context. The callback only logs the outcome.
 */
package com.alipay.mobile.rapidsurvey.plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.rapidsurvey.RapidSurveyCallback;
import com.alipay.mobile.rapidsurvey.RapidSurveyResult;
import com.alipay.mobile.rapidsurvey.RapidSurveyService;

public class RapidSurveyH5Plugin extends H5SimplePlugin {
    /**
     * onPrepare registers this name and handleEvent matches against it, so both stay in step
     * through this one constant.
     */
    private static final String RAPID_SURVEY_JSAPI = "questionaireJSAPI";
    private static final String TAG = "RapidSurveyH5Plugin";

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Returning false for any other action leaves the event to other handlers.
        if (event != null && TextUtils.equals(RAPID_SURVEY_JSAPI, event.getAction())) {
            LoggerFactory.getTraceLogger().debug(TAG, "handle jsapi [" + RAPID_SURVEY_JSAPI + "]");

            JSONObject params = event.getParam();
            if (null != params && !TextUtils.isEmpty(params.getString("code"))) {
                String questionCode = params.getString("code");
                LoggerFactory.getTraceLogger().debug(TAG, "H5请求问卷调查：" + questionCode);

                RapidSurveyService rapidSurveyService = (RapidSurveyService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RapidSurveyService.class.getName());
                // The second argument is null. Nothing is sent back through the bridge context, so
                // the page never learns the result.
                rapidSurveyService.requestSurvey(questionCode, null, new RapidSurveyCallback() {
                    @Override
                    public void onResult(RapidSurveyResult result) {
                        LoggerFactory.getTraceLogger().debug(TAG, "H5请求问卷[" + result.code + "]结果：" + result.code);
                    }
                });
            }

            // The action counts as handled even when the params or the code are missing; in that
            // case no survey is requested.
            return true;
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        LoggerFactory.getTraceLogger().debug(TAG, "register jsapi [" + RAPID_SURVEY_JSAPI + "]");
        filter.addAction(RAPID_SURVEY_JSAPI);
    }
}
