/*
 * Process-wide singleton that collects screenshot-feedback context through setters: view, app id,
 * page url, screenshot path and H5 data. doFeedback turns it into a JSON report and starts app
 * "20000049" with it. The report takes biz data from the top activity when that activity
 * implements IFeedbackBizDataProvider. H5 data then overrides the biz code and merges its
 * extParams, but only when the stored page url contains the H5 url. H5 data is cleared after every
 * doFeedback call, while the other fields keep their last value until set again.
 */
package com.alipay.mobile.security.feedback;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.feedback.FeedbackBizData;
import com.alipay.mobile.common.feedback.IFeedbackBizDataProvider;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.security.feedback.data.FeedbackReportData;
import com.alipay.mobile.security.feedback.data.H5ParamData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class FeedbackController {
	private static FeedbackController mInstance = null;
	private MicroApplicationContext mMicroApplicationContext;
	private String mCurrentView;
	private String mCurrentAppId;
	private String mBizUrl;
	private String mScreentShotFilePath;
	private H5ParamData mH5ParamData;

	/**
	 * The context is captured once, so LauncherApplicationAgent must already hold it at the first
	 * getInstance call.
	 */
	private FeedbackController() {
		mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
	}

	/**
	 * Creates the instance lazily under the class lock, so concurrent first calls still share one
	 * instance.
	 */
	public static FeedbackController getInstance() {
		synchronized (FeedbackController.class) {
			if (mInstance == null) {
				mInstance = new FeedbackController();
			}
			return mInstance;
		}

	}
	
	public void setCurrentView(String viewName) {
		this.mCurrentView = viewName;
	}

	public void setCurrentAppId(String appId) {
		this.mCurrentAppId = appId;
	}
	
	public void setScreenShotFilePath(String filePath){
		this.mScreentShotFilePath = filePath;
	}
	
	public void setBizUrl(String bizUrl){
		this.mBizUrl = bizUrl;
	}
	
	public String getCurrentAppId() {
		return mCurrentAppId;
	}

	public void setH5ParamData(H5ParamData data) {
		this.mH5ParamData = data;
	}

	/**
	 * View name and biz url are always copied. Biz code, message and extParams are copied only
	 * when bizData is non-null, so a report with no provider carries only view and url.
	 */
	private FeedbackReportData buildFeedbackReportData(FeedbackBizData bizData){
		FeedbackReportData reportData = new FeedbackReportData();
		reportData.setViewName(mCurrentView);
		reportData.setBizUrl(mBizUrl);
		if(bizData != null){
			reportData.setBizCode(bizData.getBizCode());
			reportData.setBizMsg(bizData.getBizMsg());
			reportData.setExtParams(bizData.getExtParams());
		}
		// H5 data counts only for the page whose url it names; its bizCode wins.
		if (mH5ParamData != null && mBizUrl != null && mH5ParamData.getUrl() != null && mBizUrl.contains(mH5ParamData.getUrl())) {
			reportData.setBizCode(mH5ParamData.getBizCode());
			try {
				// H5 keys overwrite keys of the same name from the activity's extParams. Example:
				// {a:1} merged with H5 {"a":2,"b":3} gives {a:2,b:3}.
				Map extParams = reportData.getExtParams() == null ? new HashMap() : reportData.getExtParams();
				extParams.putAll(JSON.parseObject(mH5ParamData.getExtParams()));
				reportData.setExtParams(extParams);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", "h5 extParams error", e);
			}
		}
		return reportData;
	}
	
	private FeedbackReportData getFeedbackReportData() {
		FeedbackBizData bizData = null;
		// The top activity is held weakly; if it was collected, or is not a provider, bizData
		// stays null.
		final WeakReference<Activity> mTopActivityWeakReference = mMicroApplicationContext.getTopActivity();
		Activity topActivity = null;
		if (mTopActivityWeakReference != null) {
			topActivity = mTopActivityWeakReference.get();
			if (topActivity != null && topActivity instanceof IFeedbackBizDataProvider) {
				bizData = ((IFeedbackBizDataProvider)topActivity).getFeedbackBizData();
			}
		}
		return buildFeedbackReportData(bizData);
	}
	
	/**
	 * Any failure is logged rather than thrown, and the screenshot path and app id are sent as
	 * last set by FeedbackLauncher.
	 */
	public void doFeedback() {
		try {
			LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "doFeedback");
			String bizReportData = JSON.toJSONString(getFeedbackReportData());
			Bundle bundle = new Bundle(); 
			bundle.putString("feedBackImage", mScreentShotFilePath);
			bundle.putString("feedBackBizId", mCurrentAppId);
			bundle.putString("feedBackInfo", bizReportData);
			bundle.putString("sceneId", "screenshot");
			mMicroApplicationContext.startApp("", "20000049", bundle);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "doFeedback error", e);
		} finally {
			// Runs on success and failure alike, so one H5 call affects at most the next feedback
			// report.
			mH5ParamData = null;
		}
	}

	/**
	 * Starts the feedback app with the bundle another process built in its doFeedback.
	 */
	public void ipcDoCallback(Bundle bundle) {
		try {
			// Uses the given bundle as-is and leaves this controller's state untouched, unlike
			// doFeedback.
			mMicroApplicationContext.startApp("", "20000049", bundle);
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "ipcDoCallback error", e);
		}
	}
	
}
