/*
 * Front end for the search page's tracking. It holds the page object, and each track method only
 * wraps its arguments in a Runnable and queues it on ThreadHandler's monitor task queue, so
 * callers return at once and logging happens when that queue runs the task. Tasks that need the
 * page read the page field from this logger at execution time. The static helpers build the maps
 * those tasks send: buildItemsMap for an openPage record listing shown items, appendItem for one
 * item entry and putClickParams for a click record.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.util.CityLocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GlobalSearchLogger {
	/**
	 * Package-visible so queued tasks such as ExposeTask, PageCreateTask2 and SpmClickTask can
	 * read it when they run. Reassigning it changes the page reported by tasks already queued.
	 */
	Object page;
	private final String behaviourPro = "GlobalSearch";

	public GlobalSearchLogger(Object page) {
		this.page = page;
	}

	/**
	 * 埋点expose事件
	 */
	public final void trackExpose() {
		// Only the logger reference is handed over, not the page, so the task sees whatever page
		// is set when it runs.
		ThreadHandler.getInstance().addMonitorTask(new ExposeTask(this));
	}

	public final void trackStart() {
		ThreadHandler.getInstance().addMonitorTask(new PageResumeTask(this));
	}

	public final void trackClickEvent(String spmId, String clickType,
			String searchId, String group, String bizId, int index,
			String actionType, String rstt, String bucketId) {
		ThreadHandler.getInstance()
				.addMonitorTask(
						new ClickTrackTask(this, clickType, searchId, bucketId,
								bizId, group, index, actionType, rstt, spmId));
	}

	public final void trackEvent(String spmId, String position,
			String adInfo, Map extras) {
		ThreadHandler.getInstance().addMonitorTask(
				new ExposeAdTask(this, extras, adInfo, spmId, position));
	}

	public final void trackClick(String adInfo, String position, String adId,
			String type, String index, int spmId, String rstt, String actionSrc) {
		ThreadHandler.getInstance().addMonitorTask(
				new SpmClickTask(this, spmId, adInfo, position, adId, index,
						type, rstt, actionSrc));
	}

	public final void trackAction(String action) {
		ThreadHandler.getInstance().addMonitorTask(
				new PagePauseTask(this, action));
	}

	public final void trackResults(SearchRequest2 result, List results,
			String searchId, String bucketId) {
		ThreadHandler.getInstance().addMonitorTask(
				new ExposeSearchItemsTask(this, results, result, searchId,
						bucketId));
	}

	public final void trackSearch(SearchRequest2 t, int errorCode,
			String msg, boolean first, String seedId) {
		ThreadHandler.getInstance().addMonitorTask(
				new ExposeRequestTask(this, t, msg, first, errorCode, seedId));
	}

	public final void trackPageCreate() {
		ThreadHandler.getInstance().addMonitorTask(
				new PageCreateTask2(this));
	}

	/**
	 * 生成openPage埋点参数，items中不含更多、标题、间隔和加载模板
	 */
	static Map buildItemsMap(List results, SearchRequest2 request,
			String bucketId, String actionSrc) {
		// Stays true only when results is null or empty. Any non-empty list sets it false even if
		// every model is filtered out, giving isEmpty false with items [].
		boolean empty = true;
		JSONArray itemsArray = new JSONArray();
		if (results != null && results.size() > 0) {
			for (GlobalSearchModel model : (List<GlobalSearchModel>) results) {
				// More, header, padding and loading templates are layout rows, so they are left
				// out of items.
				if (!TemplateType.More.matches(model.templateId)
						&& !TemplateType.Header.matches(model.templateId)
						&& !TemplateType.Padding.matches(model.templateId)
						&& !TemplateType.Loading.matches(model.templateId)) {
					// A model with a non-empty modelList is listed through its children instead of
					// itself, and the template filter is not applied to those children. E.g. a
					// model with three children adds three entries and none for the parent.
					if (model.modelList != null && !model.modelList.isEmpty()) {
						for (GlobalSearchModel child : model.modelList) {
							appendItem(itemsArray, child);
						}
						continue;
					}
					appendItem(itemsArray, model);
				}
			}
			empty = false;
		}
		Map params = new HashMap();
		params.put("actionId", "openPage");
		// request must be non-null even when results is empty, because its fields are read
		// unconditionally.
		params.put("requestType", request.requestType);
		params.put("query", request.getQuery());
		params.put("isEmpty", String.valueOf(empty));
		params.put("sessionId", SearchUtils.getSessionId());
		// searchId is filled from the request's deviceId field.
		params.put("searchId", request.deviceId);
		// Items are stored as JSON array text, such as [{"bizId":"a","group":"g"}].
		params.put("items", itemsArray.toString());
		params.put("bucketId", bucketId);
		params.put("resource", SearchUtils.getSourceTag());
		params.put("actionSrc", actionSrc);
		return params;
	}

	static void appendItem(JSONArray itemsArray, GlobalSearchModel item) {
		JSONObject itemObj = new JSONObject();
		itemObj.put("bizId", item.bizId);
		itemObj.put("group", item.groupIdForLog);
        // dist is added only when the model's ext map has a distance key. ext must be non-null
        // because it is read for every item.
        if (item.ext.containsKey("distance")) {
            itemObj.put("dist", item.ext.get("distance"));
        } else if (item.ext.containsKey("distance")) {
            itemObj.put("dist", item.ext.get("distance"));
        }
		itemsArray.add(itemObj);
	}

	/**
	 * 填入点击埋点参数
	 */
	static void putClickParams(Map params, String clickType, String query,
			String actionType, String group, String bizId, int index,
			String rstt, String actionSrc) {
		// Writes into the caller's map, so existing keys with these names are overwritten.
		// searchId comes from SearchUtils.getDeviceId, not from any argument.
		params.put("actionId", "clicked");
		params.put("clickType", clickType);
		params.put("query", query);
		params.put("actionType", actionType);
		params.put("sessionId", SearchUtils.getSessionId());
		params.put("searchId", SearchUtils.getDeviceId());
		params.put("group", group);
		params.put("bizId", bizId);
		params.put("index", String.valueOf(index));
		// rstt is put only for groups that SearchTrackHelper.isOtherGroup accepts.
		if (SearchTrackHelper.isOtherGroup(group)) {
			params.put("rstt", rstt);
		}
		// Location and source tag are read at the moment this method runs.
		params.put("lat", CityLocation.getLatitude());
		params.put("lon", CityLocation.getLongitude());
		params.put("resource", SearchUtils.getSourceTag());
		params.put("actionSrc", actionSrc);
	}
}
