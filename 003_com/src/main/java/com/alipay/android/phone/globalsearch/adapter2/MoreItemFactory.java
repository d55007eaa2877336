/*
 * Handles the "more" row that ends a result group. getView shows the item's itemType text in a
 * single recycled text view, and onClick decides where a tap leads. A click first records its time
 * in ResultAdapter and logs a parameter map. It then routes on the keyword and the item's fields:
 * a category group runs a new tab query, a chat group opens MoreChatMessageActivity, an item
 * without itemExtra opens MoreSearchActivity for its group, and anything else opens itemExtra as a
 * URL. Every path ends with a SearchLogger click record and returns true.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.home.ResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreChatMessageActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreSearchActivity;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.adapter.ClickActionHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchCategoryUtils;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 默认的 ActionHandler，点击更多节点事件
 * */
public final class MoreItemFactory implements ClickActionHandler {
	/**
	 * Only getView uses this for inflation; onClick takes the activity from the adapter instead.
	 */
	private Activity activity;

	public MoreItemFactory(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public final View getView(BaseSearchAdapter adapter, Object dataObj, int position, View convertView, ViewGroup parent) {
		// 更多节点中文字信息
		SearchItemModel more = (SearchItemModel) dataObj;
		// 更多节点布局文件 @layout/item_more
		APTextView itemView;
		// The tag holds the text view itself, not a holder object, so a convertView from another
		// row type would fail the cast.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_more, parent, false);
			itemView = (APTextView) convertView.findViewById(ViewIds.more_info);
			convertView.setTag(itemView);
		} else {
			itemView = (APTextView) convertView.getTag();
		}
		itemView.setText(more.itemType);
		return convertView;
	}


	@Override
	public final boolean onClick(BaseSearchAdapter adapter, Object dataObj, int position) {
		// dataObj must really be a SearchItemModel: it is read through both types, and the second
		// cast throws if it is only a plain GlobalSearchModel.
		GlobalSearchModel data = (GlobalSearchModel) dataObj;
		// item is SearchItemModel.
		SearchItemModel item = (SearchItemModel) data;
		// The same timestamp is stored in the shared static clickTime and reused as clickId below,
		// so both name the same click.
		ResultAdapter.clickTime = System.currentTimeMillis();
		Map<String, String> param = new HashMap<String, String>();
		// The group id itself serves as a key here, mapped to the item's position as text.
		param.put(data.groupIdForLog, data.position+"");
		param.put("bizId", data.bizId);
		param.put("group", data.groupIdForLog);
		param.put("rstt", data.name);
		param.put("lng", CityLocation.getLongitude());
		param.put("lat", CityLocation.getLatitude());
		param.put("resource", SearchUtils.getTraceId());
		param.put("clickId", ResultAdapter.clickTime+"");
		param.put("bucketId", SearchUtils.defaultText);
		// This map is only written to LogCat; it is not handed to SearchLogger.
		LogCatLog.e("searchLog", "more item click , map : "+ param.toString());

		String keyWord = adapter.getSearchKeyword().keyword;
		// With an empty keyword none of the routing below applies, and itemExtra is opened
		// directly as a URL.
		if (!TextUtils.isEmpty(keyWord)) {
			// Category groups stay on the current screen: a fresh request with the same keyword,
			// marked search_auto and category, goes to the host's tab controller.
			if (SearchCategoryUtils.matchesCategory(item.groupId)) {
				SearchRequest2 request2 = new SearchRequest2(keyWord);
				request2.category = "search_auto";
				request2.buttonText = "category";

				adapter.searchHost.getTabController().queryTab(105, item.groupId, request2);
            } else if (TextUtils.equals(data.actionType, SearchCategory.ChatGroup.getName())) {
                // Chat group results open a separate message list, passing as extras the title,
                // keyword, table name, message count and the current user id or its no-login
                // value.
                Activity activity = adapter.activity;
                String name = ((GlobalSearchModel) item).name;
                Intent intent = new Intent();
                intent.setClass(activity, MoreChatMessageActivity.class);
                intent.putExtra("titleName", name);
                intent.putExtra("keyWord", adapter.getSearchKeyword().keyword);
                intent.putExtra("tableName", ((GlobalSearchModel) item).tableName);
                intent.putExtra("size", ((GlobalSearchModel) item).chatMsgSize);
                intent.putExtra("userId", SearchUtils.getUserIdOrNologin());
                LogCatLog.i("search", "tableName = " + ((GlobalSearchModel) item).tableName);
                // 更多节点的chatGroupMessage打点,
                param.put("chatGroup", "y");
                activity.startActivity(intent);
            } else if (TextUtils.isEmpty(item.itemExtra)) {
                // 默认点击跳转入口，打开单个分组下更多信息
	            Activity activity = adapter.activity;
				// Default route: a results screen for this single group, opened without focus and
				// with homeType recommend.
				Intent intent = new Intent();
				intent.setClass(activity, MoreSearchActivity.class);
				intent.putExtra("groupId", item.groupId);
		        intent.putExtra("keyword", adapter.getSearchKeyword().keyword);
		        intent.putExtra("needFoucs", false);
		        intent.putExtra("homeType", "recommend");
				// Item ext entries are copied first and the host params after them, so a host
				// value wins on a shared key; for example item {a:1} plus host {a:2} gives a:2.
				// The JSON extra is attached only when a host exists and the merged map is
				// non-empty.
				Map<String, String> extParams = new HashMap<String, String>();
				extParams.putAll(item.ext);
				if (adapter.searchHost != null) {
					Map<String, String> params = adapter.searchHost.getParams();// 附加参数
					if (params != null && params.size() > 0) {
						extParams.putAll(params);
					}
					if (extParams.size() > 0) {
						intent.putExtra("extParams", new JSONObject(extParams).toString());
					}
				}
				activity.startActivity(intent);
	        } else {
            	// A non-empty itemExtra is opened as a URL instead of a screen.
            	SearchHelper.openUrl(item.itemExtra);
            }
		} else {
            SearchHelper.openUrl(item.itemExtra);
        }

		// 更多点击打点
		String btnType = "";
		// The search type changes only the logged button type: 64 gives recClick, any other value
		// gives searchClick.
		if (adapter.getSearchType() == 64) {
			btnType = "recClick";
		} else {
			btnType = "searchClick";
		}
		SearchLogger.logClickItem(btnType, adapter.getSearchKeyword().keyword, "moreClick",
		        data.bizId, data.groupIdForLog, data.position, data.name);
		// Returning true reports the click as handled on every path.
		return true;
    }


	@Override
	public final void release() {
		activity = null;
	}

}
