/*
 * Static entry points that each build one logging task and hand it to
 * ThreadHandler.addMonitorTask, so the Behavor and SpmTracker work happens later in that task's
 * run(). The class also holds small helpers that the tasks share. These map a group to its
 * recommendation name, decide whether a group gets the rstt field, and copy maps into Behavor ext
 * params.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.HotWordGroup;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.List;
import java.util.Map;

public final class SearchTrackHelper {
	public static void logEvent(String pageName, String type, String description, Map<String, String> params) {
		ThreadHandler.getInstance().addMonitorTask(new AdShowTask(pageName, type, description, params));
	}

	public static void logClick(String seed, String key, String userCaseID, String templateId, int index, String output, String eventLabel, String eventAction) {
		ThreadHandler.getInstance().addMonitorTask(new ClickLogTask(seed, key, eventAction, templateId, userCaseID, index, output, eventLabel));
	}

	/**
	 * Queues a ClickBehavorTask, so the record goes out through the behavior logger's click call.
	 * The bizId and group parameters are passed in the task constructor's order, which is group
	 * first, then bizId.
	 */
	public static void logExpose(String userCaseId, String clickType, String actionType, String searchId, String bizId, String group, int index, String rstt) {
		ThreadHandler.getInstance().addMonitorTask(new ClickBehavorTask(userCaseId, clickType, actionType, searchId, group, bizId, index, rstt));
	}

	/**
	 * keyword becomes the task's seed id and param1, type becomes its param2, and resource becomes
	 * its groupName.
	 */
	public static void logPageOpen(String keyword, String type, String resource, long server) {
		ThreadHandler.getInstance().addMonitorTask(new OpenPageBehavorTask(keyword, type, resource, server));
	}

	public static void logPageStart(String groupName, int groupType) {
		ThreadHandler.getInstance().addMonitorTask(new ResultOpenPageTask(groupName, groupType));
	}

	/**
	 * OpenPageLogTask stores resultPageTpl as its bucketId.
	 */
	public static void logItemsOpen(String userCaseID, SearchRequest2 model, List<GlobalSearchModel> items, String resultPageTpl) {
		ThreadHandler.getInstance().addMonitorTask(new OpenPageLogTask(items, userCaseID, model, resultPageTpl));
	}

	/**
	 * Copies every entry with a key into the behavior's ext params; values are logged as text.
	 */
	public static void addExtras(Map extras, Behavor behavor) {
		// A null map is ignored. Unlike addExtParams, null values pass through String.valueOf and
		// are logged as the text "null".
		if (extras == null) {
			return;
		}
		for (Object item : extras.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			if (entry.getKey() != null) {
				behavor.addExtParam(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
			}
		}
	}

	public static void logResult(final SearchRequest2 model) {
		ThreadHandler.getInstance().addMonitorTask(new StartSearchTask(model));
	}

	/**
	 * index is passed in as the task's start value.
	 */
	public static void logItemClick(SearchRequest2 model, int index, String group, boolean suggest) {
		ThreadHandler.getInstance().addMonitorTask(new SearchEventLogTask(model, group, suggest, index));
	}

	public static void postMonitorLog(long exetime, String methodName) {
		ThreadHandler.getInstance().addMonitorTask(new CostLogTask(exetime, methodName));
	}

	public static void logExposure(SearchRequest2 model, String group, HotWordGroup resultList, String resultPageTpl) {
		ThreadHandler.getInstance().addMonitorTask(new OpenPageTask(resultList, group, model, resultPageTpl));
	}

	/**
	 * Maps a group id to its recommendation group name when the search came from a suggestion.
	 */
	public static String getSearchGroup(String groupID, boolean isSuggest) {
		String _group = groupID;
		// Without the suggest flag, the group id is returned unchanged.
		if (isSuggest) {
			// The first three categories are compared ignoring case, while the rest need an exact
			// match. For example, a differently cased PublicLife name is returned unmapped.
			if (SearchCategory.App.getName().equalsIgnoreCase(groupID)) {
				_group = "appRec"; //app
			} else if (SearchCategory.Contacts.getName().equalsIgnoreCase(groupID)) {
				_group = "friendRec"; //friend
			} else if (SearchCategory.Business.getName().equalsIgnoreCase(groupID)) {
				_group = "shopRec"; //shop
			} else if (SearchCategory.PublicPlatForm.getName().equals(groupID) || SearchCategory.PublicLife.getName().equals(groupID)) {
				_group = "publicRec";
			} else if (SearchCategory.LifeSubscription.getName().equals(groupID)) {
				_group = "lifeRec";//生活号
			} else if (SearchCategory.Article.getName().equals(groupID)) {
				_group = "articleRec";//文章
			}
		}
		// A null groupID matches no branch, since equals and equalsIgnoreCase return false for
		// null, so null is returned.
		return _group;
	}

	/**
	 * Copies every entry with a non-null key into the behavior's ext params; null values become "".
	 */
	static void addExtParams(Map<String, String> extParams, Behavor behavor) {
		// extParams must not be null, or the loop throws.
		for (Map.Entry<String, String> entry : extParams.entrySet()) {
			if (entry != null && entry.getKey() != null) {
				String key = entry.getKey().toString();
				String value;
				if (entry.getValue() == null) {
					value = "";
				} else {
					value = entry.getValue().toString();
				}
				behavor.addExtParam(key, value);
			}
		}
	}

	/**
	 * Returns false only for contacts, chat messages, chat groups, message box and bill, all
	 * compared ignoring case. Every other group, including null, returns true, and the click tasks
	 * then add rstt.
	 */
	public static boolean isOtherGroup(String group) {
		boolean isOtherGroup = true;
		if (SearchCategory.Contacts.getName().equalsIgnoreCase(group) ||
				SearchCategory.ChatMessage.getName().equalsIgnoreCase(group) ||
				SearchCategory.ChatGroup.getName().equalsIgnoreCase(group) ||
				SearchCategory.MessageBox.getName().equalsIgnoreCase(group) ||
				"bill".equalsIgnoreCase(group)) {
			isOtherGroup = false;
		}

		return isOtherGroup;
	}
}
