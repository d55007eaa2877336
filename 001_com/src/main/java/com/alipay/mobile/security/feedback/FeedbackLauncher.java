/*
 * Watches the media store for new images and decides whether a fresh screenshot taken in the
 * foreground should bring up the feedback float layer. An image passes through onChange,
 * isScreentShotEvent and isInValidTimeInterval. Its path is then stored in FeedbackController and
 * tryShowFeedbackView runs. tryShowFeedbackView checks local exclusion lists and server config
 * through isInFeedbackTipList, then posts a show event and a delayed hide event, or logs a no-show
 * event. init must run first to start the float layer and register the observer. initH5JSApi and
 * initIpc add the H5 and cross-process entry points.
 */
package com.alipay.mobile.security.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.rpc.mobilesecurity.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.common.utils.ResourcesUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.liteprocess.ipc.IpcMsgServer;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.security.feedback.data.FeedbackItemData;
import com.alipay.mobile.security.feedback.data.H5ParamData;
import com.alipay.mobile.security.feedback.floatlayer.FeedbackFloatLayer;
import com.alipay.mobile.security.feedback.floatlayer.FloatLayerManager;

import java.lang.ref.WeakReference;

public class FeedbackLauncher {
	/**
	 * onChange proceeds only when the notified URI string matches this in full via String.matches.
	 * A URI with an item id appended is therefore ignored.
	 */
	static final String EXTERNAL_CONTENT_URI_MATCHER = Media.EXTERNAL_CONTENT_URI.toString();
	// 校验图片落库时间的间隔
	private static final int VALID_TIME_INTERVAL = 30;
	static final String[] PROJECTION = new String[] { Media.DISPLAY_NAME, Media.DATA, Media.DATE_ADDED };
	/**
	 * Newest first, so moveToFirst lands on the most recently added image.
	 */
	private static final String SORT_ORDER = Media.DATE_ADDED + " DESC";
	private static final String FEEDBACK_ITEM_DATA = "feedbackItemData";
	private static final String TAB_VIEW_NAME = "com.eg.android.AlipayGphone.AlipayLogin";
	/**
	 * Replaced only by a successful config parse; an empty config or a parse error keeps the
	 * previous value.
	 */
	private FeedbackItemData mFeedbackItemData;
	private static FeedbackLauncher mInstance = null;
	private MicroApplicationContext mMicroApplicationContext;
	private ContentObserver mContentObserver;
	private static final String SCREENT_SHOT_STR = "screenshot";

	private FeedbackLauncher() {
		mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
	}

	/**
	 * Milliseconds, used as the postDelayed delay; it falls back to 3000 when there is no config
	 * or displayTime is not positive.
	 */
	private int getFeedbackLayerDisplayTime() {
		if (mFeedbackItemData != null && mFeedbackItemData.displayTime > 0) {
			return mFeedbackItemData.displayTime;
		}
		return 3000;
	}

	public static FeedbackLauncher getInstance() {
		synchronized (FeedbackLauncher.class) {
			if (mInstance == null) {
				mInstance = new FeedbackLauncher();
			}
			return mInstance;
		}

	}

	private void initFeedbackScopeData() {
		LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "initFeedbackScopeData");
		String feedbackItemStr = null;
		final ConfigService configService = (ConfigService) mMicroApplicationContext
				.findServiceByInterface(ConfigService.class.getName());
		if (configService != null) {
			feedbackItemStr = configService.getConfig(FEEDBACK_ITEM_DATA);
		}
		if (!TextUtils.isEmpty(feedbackItemStr)) {
			try {
				LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "feedbackItemStr: " + feedbackItemStr);
				mFeedbackItemData = JSON.parseObject(feedbackItemStr, FeedbackItemData.class);
				LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "feedbackItemStr from server");
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "feedbackItemStr error", e);
			}
		}
	}

	@SuppressLint("DefaultLocale")
	private void initScreenShotObserver() {
		// The handler uses the main looper, so both onChange methods run on the main thread.
		mContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
			@Override
			public void onChange(boolean selfChange) {
				LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "screenshot onChange ");
			}

			// Checks run in order: foreground, non-null URI, URI match, newest row is a
			// screenshot, and age within the interval. Any failed check returns early, and the
			// finally block still closes the cursor.
			public void onChange(boolean selfChange, Uri uri) {
				Cursor cursor = null;
				try {
					if (ActivityHelper.isBackgroundRunning()) {
						LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "alipay is in background");
						return;
					}
					if (uri == null) {
						return;
					}
					LoggerFactory.getTraceLogger().debug(
							"SCREEN_FEEDBACK",
							"onChange uri = " + uri.toString() + " EXTERNAL_CONTENT_URI = "
									+ EXTERNAL_CONTENT_URI_MATCHER + " Build.BRAND =" + Build.BRAND + " DEVICE "
									+ Build.DEVICE);
					if (!uri.toString().matches(EXTERNAL_CONTENT_URI_MATCHER)) {
						return;
					}
					cursor = LauncherApplicationAgent.getInstance().getContentResolver()
							.query(uri, PROJECTION, null, null, SORT_ORDER);
					if (cursor != null) {
						if (cursor.moveToFirst()) {
							final String displayName = cursor.getString(cursor.getColumnIndex(Media.DISPLAY_NAME));
							final String data = cursor.getString(cursor.getColumnIndex(Media.DATA));

							if (!isScreentShotEvent(data, displayName)) {
								return;
							}

							if (!isInValidTimeInterval(cursor)) {
								return;
							}

							// The path is stored before the show decision, so FeedbackController
							// keeps it even when no tip appears.
							FeedbackController.getInstance().setScreenShotFilePath(data);
							tryShowFeedbackView();
						}
					}
				} catch (Throwable e) {
					LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "onChange error", e);
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
		};
	}

	/**
	 * Records the app and view in FeedbackController before any check, so they are updated even
	 * when this returns false.
	 */
	private boolean isInFeedbackTipList(String appId, String viewName) {
		LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "isInAlertList appId: " + appId + " view: " + viewName);
		FeedbackController.getInstance().setCurrentAppId(appId);
		FeedbackController.getInstance().setCurrentView(viewName);
		if (!TextUtils.isEmpty(appId)) {
			String excludeAppStr = "20000024" + "," + "20000125" + "," + "20000049" + "," + "20000006" + "," + "20000257";
			// Matching is by substring of the comma-joined list, so an id that is part of a listed
			// id, such as "2000002", is excluded too.
			if (excludeAppStr.contains(appId)) {
				LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "in local exclude appId or view");
				return false;
			}
		}

		if (!TextUtils.isEmpty(viewName)) {
			String excludeViewStr = "com.alipay.android.app.flybird.ui.window.FlyBirdWindowActivity" + "," + "com.alipay.android.app.flybird.ui.window.FlybirdLocalViewActivity" + ","
					+ "com.alipay.mobile.security.gesture.ui.GestureActivity_" + "," + "com.alipay.mobile.about.ui.FeedbackInfoActivity" + "," + "com.alipay.android.widget.security.ui.DeviceLockActivityShell";
			if (excludeViewStr.contains(viewName)) {
				LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "in local exclude appId or view");
				return false;
			}
		}

		// Config is reread on every check, so the latest server value decides; with no data the
		// tip is never shown.
		initFeedbackScopeData();
		if (mFeedbackItemData == null) {
			LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "mFeedbackItemData is null");
			return false;
		}
		return mFeedbackItemData.isInFeedbackItemData(appId, viewName);
	}

	/**
	 * Example: an image added at 1000 with the clock at 1031 gives 31 > 30 and is rejected, while
	 * at 1030 it passes. Failure to read the column counts as within the interval.
	 */
	final boolean isInValidTimeInterval(Cursor cursor) {
		try {
			final long fileAddTime = cursor.getLong(cursor.getColumnIndex(Media.DATE_ADDED));
			long currentTime = System.currentTimeMillis() / 1000;
			LoggerFactory.getTraceLogger().debug(
					"SCREEN_FEEDBACK",
					"fileAddTime = " + fileAddTime + ";currentTime = " + currentTime);
			if (currentTime - fileAddTime > VALID_TIME_INTERVAL) {
				return false;
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", "isInValidTimeInterval error", e);
		}
		return true;
	}

	/**
	 * The app id comes from the activity's track id when it is a BaseActivity or
	 * BaseFragmentActivity, otherwise from the top running app. On the tab view it is replaced by
	 * the current tab tag. An exception leaves whatever value was set, possibly null, and the list
	 * check still runs.
	 */
	private boolean isNeedFeedbackTipView(final Activity activity) {
		if (activity == null) {
			return false;
		}
		final String currentView = activity.getClass().getName();
		String currentApp = null;
		try {
			if (activity instanceof BaseActivity) {
				currentApp = ((BaseActivity) activity).getAppTrackId();
			} else if (activity instanceof BaseFragmentActivity) {
				currentApp = ((BaseFragmentActivity) activity).getAppTrackId();
			} else {
				currentApp = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp().getAppId();
			}

			if (TAB_VIEW_NAME.equals(currentView) && !TextUtils.isEmpty(IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentTabTag())) {
				currentApp = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentTabTag();
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", e);
		}
		return isInFeedbackTipList(currentApp, currentView);
	}

	@SuppressLint("DefaultLocale")
	final boolean isScreentShotEvent(String imagePath, String displayName) {
		LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "isScreentShotEvent :" + displayName + " " + imagePath);
		if (imagePath != null && displayName != null) {
			if (displayName.toLowerCase().contains(SCREENT_SHOT_STR)
					|| imagePath.toLowerCase().contains(SCREENT_SHOT_STR)
					|| displayName.toLowerCase().contains(ResourcesUtil.getString(R.string.screen_shot))
					|| imagePath.toLowerCase().contains(ResourcesUtil.getString(R.string.screen_shot))) {
				LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "this is a screen shot notify");
				return true;
			}
		}
		LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "this is not a screen shot event");

		return false;
	}

	/**
	 * Reads "url" first and falls back to "u"; with no extras the stored biz url keeps its
	 * previous value.
	 */
	private void setCurrentPageUrl(final Activity activity) {
		final Intent intent = activity == null ? null : activity.getIntent();
		final Bundle bundle = intent == null ? null : intent.getExtras();
		if(bundle != null){
			String url = bundle.getString("url");
			if(TextUtils.isEmpty(url)){
				url = bundle.getString("u");
			}
			FeedbackController.getInstance().setBizUrl(url);
			LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "current page url is " + url);
		}
	}
	
	/**
	 * Steps run in order under this object's lock. A failure at any step skips the remaining ones,
	 * including observer registration.
	 */
	public void init() {
		synchronized (this) {
			try {
				FloatLayerManager.getInstance().startPermanent(FeedbackFloatLayer.class);
				initFeedbackScopeData();
				initScreenShotObserver();
				LauncherApplicationAgent.getInstance().getContentResolver()
						.registerContentObserver(Media.EXTERNAL_CONTENT_URI, true, mContentObserver);
			} catch (Throwable e) {
				LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "init error", e);
			}
		}
	}

	/**
	 * Registers the JS API through which an H5 page hands its url, bizCode and extParams to the
	 * next feedback report.
	 */
	public void initH5JSApi() {
		LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "initH5JSApi");
		final H5Service h5Service = (H5Service) mMicroApplicationContext
				.getExtServiceByInterface(H5Service.class.getName());
		if (h5Service != null) {
			h5Service.getPluginManager().register(new ScreenshotH5Plugin());
		}
	}

	/**
	 * Feedback asked for by another process arrives on the "ipc_screenshot" channel, with the
	 * feedback app's start bundle under "ipc_data", and is handled on its own thread.
	 */
	public void initIpc() {
		LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "initIpc");
		final HandlerThread ipcThread = new HandlerThread("ipc_screenshot");
		// The thread must be started before getLooper, which waits until its looper is ready; the
		// thread is never quit.
		ipcThread.start();
		IpcMsgServer.registerReqBizHandler("ipc_screenshot", new Handler(ipcThread.getLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				final Bundle bundle = msg.getData();
				// A message without data is left unhandled by returning false.
				if (bundle == null) {
					return false;
				}
				FeedbackController.getInstance().ipcDoCallback(bundle.getBundle("ipc_data"));
				return true;
			}
		}));
	}

	static class ScreenshotH5Plugin implements H5Plugin {
		private static final String JSAPI = "feedbackh5SetMsgJSAPI";

		@Override
		public void onPrepare(H5EventFilter filter) {
			filter.addAction(JSAPI);
		}

		/**
		 * Consumes only JSAPI; a call without params is consumed but sets nothing.
		 */
		@Override
		public boolean interceptEvent(H5Event event, H5BridgeContext context) {
			// Returning false for other actions leaves them to other plugins.
			if (event == null || !JSAPI.equals(event.getAction())) {
				return false;
			}
			final JSONObject param = event.getParam();
			if (param != null) {
				H5ParamData data = new H5ParamData();
				data.setUrl(param.getString("url"));
				data.setBizCode(param.getString("bizCode"));
				data.setExtParams(param.getString("extParams"));
				FeedbackController.getInstance().setH5ParamData(data);
			}
			return true;
		}

		@Override
		public boolean handleEvent(H5Event event, H5BridgeContext context) {
			// All work happens in interceptEvent, so no event is handled here.
			return false;
		}

		@Override
		public void onInitialize(H5CoreNode h5CoreNode) {
		}

		@Override
		public void onRelease() {
		}
	}

	/**
	 * The show event and the later hide event refer to the same activity. The hide event is posted
	 * on the main thread after getFeedbackLayerDisplayTime milliseconds.
	 */
	protected void tryShowFeedbackView() {
		final WeakReference<Activity> mTopActivityWeakReference = mMicroApplicationContext.getTopActivity();
		final Activity activity = mTopActivityWeakReference == null ? null : mTopActivityWeakReference.get();
		LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "showFeedbackView: " + (activity == null ? "topActivity is null" : activity.getClass().getName()));
		if (isNeedFeedbackTipView(activity)) {
			setCurrentPageUrl(activity);
			LoggerFactory.getTraceLogger().info("SCREEN_FEEDBACK", "need to feedbacktip");
			EventBusManager.getInstance().post(
					new WeakReference<Activity>(activity), "event_page_screen_shot");
			int delayTime = getFeedbackLayerDisplayTime();
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// 该事件会触发浮层消失
					EventBusManager.getInstance().post(
							new WeakReference<Activity>(activity), "event_detch_float_view");
				}
			}, delayTime);
		}else{
			// When no tip is shown, a no-show event is logged with the app id recorded during the
			// check and the current spm, or "" when there is no page info.
			TrackIntegrator.PageInfo info = TrackIntegrator.getInstance().getCurrentPageInfo();
			String spm = "";
			if(info != null){
				spm = info.spm;
			}
			LogUtils.event("UC-SCREENSHOT-170222-01","screenshotshow", "n",FeedbackController.getInstance().getCurrentAppId(),spm,null);			
		}
	}
}
