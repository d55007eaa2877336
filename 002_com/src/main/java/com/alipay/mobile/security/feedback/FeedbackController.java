/*
 * Gathers context about the current screen, namely app id, view name, business URL, screenshot
 * path and optional H5 parameters and scenario, which callers set through the setters. doFeedback
 * turns that context into a FeedbackReportData JSON and a Bundle for app "20000049". In the main
 * process it starts that app directly; in a child process it sends the Bundle as an IPC message on
 * "ipc_screenshot". ipcDoCallback starts the same app with a Bundle it is given. The setters must
 * run before doFeedback. The H5 data and scenario are cleared after every doFeedback, while the
 * other fields stay until they are set again.
 */
package com.alipay.mobile.security.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.feedback.FeedbackBizData;
import com.alipay.mobile.common.feedback.IFeedbackBizDataProvider;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.liteprocess.ipc.IpcMsgClient;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.security.feedback.data.FeedbackReportData;
import com.alipay.mobile.security.feedback.data.H5ParamData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FeedbackController {

    /**
     * Created lazily by getInstance and shared by every caller, so all callers see the same field
     * values.
     */
    private static FeedbackController mInstance;

    /**
     * Taken once in the constructor and used for top-activity lookup and for starting the feedback
     * app.
     */
    private MicroApplicationContext mMicroApplicationContext;

    private String mCurrentAppId;
    private String mCurrentView;
    private String mBizUrl;
    private String mScreentShotFilePath;

    /**
     * Applied only while mBizUrl contains its url, and reset to null at the end of each
     * doFeedback.
     */
    private H5ParamData mH5ParamData;

    private String mH5BizScenario;

    public static FeedbackController getInstance() {
        synchronized (FeedbackController.class) {
            if (null == mInstance) {
                mInstance = new FeedbackController();
            }
            return mInstance;
        }
    }

    private FeedbackController() {
        mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    }

    private FeedbackReportData buildFeedbackReportData(FeedbackBizData bizData, String source) {
        LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "source:" + source);
        FeedbackReportData reportData = new FeedbackReportData();
        reportData.setViewName(mCurrentView);
        reportData.setBizUrl(mBizUrl);

        if (null != bizData) {
            reportData.setBizCode(bizData.getBizCode());
            reportData.setBizMsg(bizData.getBizMsg());
            reportData.setExtParams(bizData.getExtParams());
        }

        // Once the URL matches, the H5 bizCode replaces the provider's code even if it is null.
        if (null != mH5ParamData && null != mBizUrl && mBizUrl.contains(mH5ParamData.getUrl())) {
            reportData.setBizCode(mH5ParamData.getBizCode());
            Map map = reportData.getExtParams();
            if (null == map) {
                map = new HashMap();
            }
            // Any failure while parsing or merging the H5 ext JSON is logged and skipped, which
            // leaves the map as it was.
            try {
                map.putAll(parseToMap(mH5ParamData.getExtParams()));
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "put map e:" + e);
            }
            reportData.setExtParams(map);
        }

        // The map is re-read and created if absent so that "sourceid" is always present, with a
        // null value when no referrer was found.
        Map map = reportData.getExtParams();
        if (null == map) {
            map = new HashMap();
        }
        map.put("sourceid", source);

        LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "bizScenario:" + mH5BizScenario);
        // The scenario key is added only for a non-empty scenario, so the JSON has no bizScenario
        // entry otherwise.
        if (!TextUtils.isEmpty(mH5BizScenario)) {
            map.put("bizScenario", mH5BizScenario);
        }
        reportData.setExtParams(map);
        // spmId data
        try {
            // Failures in the page tracker are caught so that they never stop the report. The
            // spmId stays null unless a non-empty spm is found.
            TrackIntegrator.PageInfo pageInfo = TrackIntegrator.getInstance().getCurrentPageInfo();
            String spm = null;
            if (pageInfo != null) {
                spm = pageInfo.spm;
            }
            if (!TextUtils.isEmpty(spm)) {
                reportData.setSpmId(spm);
            }
            LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "spm id:" + spm);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "spm e:" + e);
        }
        return reportData;
    }

    /**
     * Collects the inputs for buildFeedbackReportData. bizData comes only from a top activity that
     * implements IFeedbackBizDataProvider, and source is the referrer of the top running app.
     * Either one stays null when its lookup finds nothing or throws.
     */
    private FeedbackReportData getFeedbackReportData() {
        FeedbackBizData bizData = null;
        String source = null;

        // The activity is held weakly, so get() can return null once it has been collected.
        WeakReference activityReference = mMicroApplicationContext.getTopActivity();
        if (null != activityReference) {
            Activity activity = (Activity) activityReference.get();
            if (null != activity && activity instanceof IFeedbackBizDataProvider) {
                bizData = ((IFeedbackBizDataProvider)activity).getFeedbackBizData();
            }
        }

        MicroApplication microApplication = mMicroApplicationContext.findTopRunningApp();
        if (null != microApplication) {
            try {
                source = microApplication.getReferrer();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "get ref e:" + e);
            }
        }

        return buildFeedbackReportData(bizData, source);
    }

    public void setCurrentAppId(String currentAppId) {
        mCurrentAppId = currentAppId;
    }

    public String getCurrentAppId() {
        return mCurrentAppId;
    }

    public void setCurrentView(String currentView) {
        mCurrentView = currentView;
    }

    public void setBizUrl(String bizUrl) {
        mBizUrl = bizUrl;
    }

    public void setScreenShotFilePath(String path) {
        mScreentShotFilePath = path;
    }

    public String getScreenShotPath() {
        return mScreentShotFilePath;
    }

    public void setH5ParamData(H5ParamData data) {
        mH5ParamData = data;
    }

    public void setH5BizScenario(String bizScenario) {
        mH5BizScenario = bizScenario;
    }

    /**
     * Builds the report and sends it, and every error is logged rather than thrown. The Bundle
     * carries the screenshot path, app id, report JSON, URL and fixed scene markers.
     */
    public void doFeedback() {
        LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "feedbackItem send");
        try {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "doFeedback");
            FeedbackReportData reportData = getFeedbackReportData();
            String jsonString = JSON.toJSONString(reportData);
            Bundle bundle = new Bundle();
            bundle.putString("feedBackImage", mScreentShotFilePath);
            bundle.putString("feedBackBizId", mCurrentAppId);
            bundle.putString("feedBackInfo", jsonString);
            bundle.putString("sceneId", "screenshot");
            bundle.putString("feedBackBizUrl", mBizUrl);
            bundle.putString("feedbackHelpPage", "YES");
            // In the main process the feedback app is started here. Any other process hands the
            // Bundle over IPC, nested under "ipc_data".
            if (LoggerFactory.getProcessInfo().isMainProcess()) {
                LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "feedbackItem send main process");
                mMicroApplicationContext.startApp("", "20000049", bundle);
            } else {
                LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "feedbackItem send child process");
                Message message = Message.obtain();
                Bundle data = new Bundle();
                data.putBundle("ipc_data", bundle);
                message.setData(data);
                IpcMsgClient.send("ipc_screenshot", message);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "doFeedback error", e);
        } finally {
            // Cleared in finally, so H5 data from one feedback never carries into the next, even
            // after a failure.
            mH5ParamData = null;
            mH5BizScenario = null;
        }
    }

    /**
     * Starts the feedback app with the received Bundle unchanged. A failure is logged and not
     * rethrown.
     */
    public void ipcDoCallback(Bundle bundle) {
        try {
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "ipc do callback");
            mMicroApplicationContext.startApp("", "20000049", bundle);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "doFeedback error", e);
        }
    }

    /**
     * Parses a JSON object string into a Map with fastjson. Malformed input throws, and the caller
     * catches that.
     */
    private Map parseToMap(String param) {
        return (Map) JSON.parseObject(param, new TypeReference<Map>() {});
    }
}
