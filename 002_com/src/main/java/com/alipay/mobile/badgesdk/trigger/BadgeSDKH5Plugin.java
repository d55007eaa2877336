/*
 * Gives H5 pages two bridge actions, queryBadgeInfo and reportBadgeAction. registerH5lugin gives
 * the H5Service this class name and event list so the container can load the plugin. onPrepare
 * subscribes to the same two actions, and handleEvent dispatches on the action name. Queries go to
 * BadgeSDKService with a BadgeInfoH5Callback that replies through the bridge context, and reports
 * become a CLICK action. Both handlers look up the service from the micro application context on
 * every call.
 */
package com.alipay.mobile.badgesdk.trigger;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.badgesdk.util.BadgeLogger;
import com.alipay.mobile.badgesdk.api.BadgeSDKService;
import com.alipay.mobile.badgesdk.api.BadgeSDKService$ACTION;
import com.alipay.mobile.badgesdk.api.model.BadgeInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

import java.util.Arrays;
import java.util.List;

/**
 * 内嵌H5接入逻辑<br/>
 * 1.查询角标信息：api:'queryBadgeInfo'，param{spaceCode:spaceCode,validWidgetIdList:validWidgetIdList}，success返回BadgeSpaceInfo<br/>
 * 2.上报点击：api:'reportBadgeAction', param{spaceCode:spaceCode,widgetId:widgetId,objectId:objectId}
 */
public class BadgeSDKH5Plugin implements H5Plugin {

	/**
	 * 注册Plugin
	 */
	public static void registerH5lugin() {
		// The events set here must match the actions added in onPrepare and the strings tested in
		// handleEvent; className must name this class.
		H5PluginConfig config = new H5PluginConfig();
		config.bundleName = "android-phone-wallet-badgesdk";
		config.className = "com.alipay.mobile.badgesdk.trigger.BadgeSDKH5Plugin";
		config.scope = "page";
		config.lazyInit = false;
		String events = "queryBadgeInfo|reportBadgeAction";
		config.setEvents(events);

		H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(H5Service.class.getName());
		// If H5Service cannot be found, registration is skipped and only the log line records it.
		if (h5Service != null) {
			h5Service.addPluginConfig(config);
		}
		BadgeLogger.info(new StringBuilder().append("registerH5lugin finished ").append(h5Service).toString());
	}

	@Override
	public void onInitialize(H5CoreNode p) {

	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction("queryBadgeInfo");
		filter.addAction("reportBadgeAction");
	}

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext context) {
		// A null event or context is claimed as handled without any reply.
		if (event == null || context == null) {
			return true;
		}

		boolean handled = false;
		String action = event.getAction();
		BadgeLogger.info(new StringBuilder("BadgeSDKH5Plugin handle action: ").append(action).toString());

		if ("queryBadgeInfo".equals(action)) {
			handled = handleQueryAction(event, context);
		} else if ("reportBadgeAction".equals(action)) {
			handled = handleReportAction(event);
		}

		// Actions other than the two known ones return false, so the event is not claimed.
		return handled;
	}

	@Override
	public boolean interceptEvent(H5Event event, H5BridgeContext context) {
		return false;
	}

	@Override
	public void onRelease() {

	}

	private boolean handleQueryAction(H5Event event, H5BridgeContext context) {
		String spaceCode = null;
		String validWidgetIdListString = null;
		try {
			// A missing param object throws and is caught, which leaves spaceCode null, and the
			// check below then rejects the call.
			JSONObject param = event.getParam();
			spaceCode = param.getString("spaceCode");
			// The whitelist arrives as one comma-separated string, for example "101,102".
			validWidgetIdListString = param.getString("validWidgetIdList"); // 调用方可以选择填写白名单，白名单中为当前可以接受的角标广告范围
		} catch (Exception e) {
			BadgeLogger.error(e);
		}

		// A missing spaceCode is the only case in which the page receives an error; other problems
		// are only logged.
		if (TextUtils.isEmpty(spaceCode)) {
			context.sendError(event, H5Event.Error.INVALID_PARAM);
			BadgeLogger.warn("h5 queryBadgeInfo param null");
			return true;
		}

		List<String> validWidgetIdList = null;
		if (!TextUtils.isEmpty(validWidgetIdListString)) {
			try {
				// split keeps surrounding spaces and drops trailing empty parts, so "101, 102,"
				// gives ["101", " 102"]. The second entry then fails the exact match against
				// widgetIds.
				validWidgetIdList = Arrays.asList(validWidgetIdListString.split(","));
			} catch (Exception e) {
				BadgeLogger.error(e);
			}
		}

		BadgeLogger.info(new StringBuilder("h5 queryBadgeInfo spaceCode:").append(spaceCode).append(" validWidgetIdList:")
				.append(validWidgetIdList).toString());

		BadgeSDKService service = (BadgeSDKService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().getExtServiceByInterface(BadgeSDKService.class.getName());
		// Without the service, the page gets no reply at all.
		if (service != null) {
			service.queryBadgeInfo(new BadgeInfoH5Callback(this, spaceCode, context, validWidgetIdList));
		} else {
			BadgeLogger.warn("h5 queryBadgeInfo BadgeSDKService null");
		}

		return true;
	}

	private static boolean handleReportAction(H5Event event) {
		String spaceCode = null;
		long widgetId = 0;
		String objectId = null;
		try {
			JSONObject param = event.getParam();
			spaceCode = param.getString("spaceCode");
			// A missing or non-numeric widgetId throws here and is caught, which leaves widgetId
			// at 0.
			widgetId = Long.parseLong(param.getString("widgetId"));
			objectId = param.getString("objectId");
		} catch (Exception e) {
			BadgeLogger.error(e);
		}

		// Zero stands for an absent widgetId, so an id of 0 is rejected too. objectId is not
		// required, is only logged, and is not placed in the BadgeInfo.
		if (TextUtils.isEmpty(spaceCode) || widgetId == 0) {
			BadgeLogger.warn("h5 reportBadgeAction param null");
			// Invalid reports are claimed as handled but send nothing back to the page.
			return true;
		}

		BadgeLogger.info(new StringBuilder("h5 reportBadgeAction spaceCode:").append(spaceCode).append(" widgetId:")
				.append(widgetId).append(" objectId:").append(objectId).toString());

		BadgeSDKService service = (BadgeSDKService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext().getExtServiceByInterface(BadgeSDKService.class.getName());
		if (service != null) {
			BadgeInfo info = new BadgeInfo();
			info.spaceCode = spaceCode;
			info.widgetId = widgetId;
			service.reportAction(BadgeSDKService$ACTION.CLICK, info);
		} else {
			BadgeLogger.warn("h5 queryBadgeInfo BadgeSDKService null");
		}

		return true;
	}

}
