/*
 * Builds and handles the "more results" row that closes a result group. Binding shows moreLinkName
 * as HTML in the text view stored as the row's tag. A click first fills a log map. It then picks
 * one action from the query, the group id and the link fields: a scope search, the chat-message
 * screen, the more-results screen, or opening moreLinkUrl. Finally it reports the click. Both bind
 * and click cast the model to SearchItemModel.
 */
package com.alipay.android.phone.globalsearch.item;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.view.ListResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreChatMessageActivity;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreSearchActivity;
import com.alipay.android.phone.globalsearch.result.ResultViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParamsBase;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.scope.SearchScopes;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MoreItem extends ResultViewFactory { // 底部的“更多xx的结果”

    public MoreItem(Activity activity) {
        super(activity);
    }

    @Override
    protected final int getBackgroundResId() {
        return DrawableIds.search_item_selector;
    }

    @Override
    public View createItemView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_more, parent, false);
            // The tag is the text view itself, not a holder. bindModel casts it back, so it only
            // works on views built here.
            convertView.setTag((APTextView) convertView.findViewById(IdIds.more_info));
        }
        return convertView;
    }

    @Override
    public void bindView(View convertView, SearchResultAdapter adapter, Object p_obj, int p_index) {
        bindModel(convertView, (GlobalSearchModel) p_obj);
    }

    public void bindModel(View convertView, GlobalSearchModel p_gsModel) {
        APTextView moreInfo = (APTextView) convertView.getTag();

        SearchItemModel itemModel = (SearchItemModel) p_gsModel;
        String moreLinkName = itemModel.moreLinkName;

        // With an empty moreLinkName the text is cleared.
        setMoreLinkText(moreInfo, moreLinkName);
    }

    /**
     * Shows the link name parsed as HTML, or clears the view when the name is null or empty.
     */
    protected static void setMoreLinkText(TextView view, String moreLinkName) {
        view.setText(TextUtils.isEmpty(moreLinkName) ? "" : Html.fromHtml(moreLinkName));
    }

    @Override
    public final boolean handleClick(SearchResultAdapter adapter, final Object item, int position) {

        GlobalSearchModel p_gsModel = (GlobalSearchModel) item;

        SearchItemModel itemModel = (SearchItemModel) p_gsModel;

        // This static field belongs to ListResultAdapter. The same timestamp is logged as clickId,
        // so the log entry and the stored click time match.
        ListResultAdapter.lastClickTime = System.currentTimeMillis();
        Map<String, String> map = new HashMap<String, String>();
        // groupIdForLog is used as a key whose value is the item position, next to a "group" entry
        // that holds the same id.
        map.put(p_gsModel.groupIdForLog, p_gsModel.position + "");
        map.put("bizId", p_gsModel.bizId);
        map.put("group", p_gsModel.groupIdForLog);
        map.put("rstt", p_gsModel.groupId);

        map.put("lng", CityLocation.getLongitude());
        map.put("lat", CityLocation.getLatitude());
        // 添加 resource 字段,表示来源
        map.put("resource", SearchUtils.getSourceTag());
        map.put("clickId", ListResultAdapter.lastClickTime + "");
        // 添加AB实验id
        map.put("bucketId", SearchUtils.searchText);
        LogCatLog.e("searchLog", "more item click , map : " + map.toString());

        String keyword = adapter.getSearchInfo().getQuery();
        String action;
        // With an empty query the click always opens moreLinkUrl. With a query, a scope-key group
        // searches again, a chat-group action type opens the chat screen, an empty moreLinkUrl
        // opens MoreSearchActivity, and otherwise the link is opened.
        if (!TextUtils.isEmpty(keyword)) {
            // 如果是分类的title，点击后直接搜索
            if (SearchScopes.isScopeKey(itemModel.groupId)) {
                SearchRequest2 request = new SearchRequest2(keyword);
                request.requestType = "search_auto";
                request.source = "category";

                // Searches the current page again with the group id as scope, and marks the
                // request as automatic with a category source.
                adapter.searchContext.getPage().onSearch(105, itemModel.groupId, request);
            } else {
                if (TextUtils.equals(p_gsModel.actionType, SearchCategory.ChatGroup.getName())) {
                    // 聊天记录分类更多，直接用Activity打开
                    Intent intent = new Intent(adapter.activity, MoreChatMessageActivity.class);
                    // The chat screen gets the group id as its title, plus the query, table name,
                    // message count, user id and the search context name.
                    intent.putExtra("titleName", itemModel.groupId);
                    intent.putExtra("keyword", adapter.getSearchInfo().getQuery());
                    intent.putExtra("tableName", itemModel.tableName);
                    intent.putExtra("size", itemModel.chatMsgSize);
                    intent.putExtra("userId", SearchUtils.getUserIdOrNologin());
                    intent.putExtra("actionSrc", adapter.searchContext.getName());
                    LogCatLog.i("search", "tableName = " + itemModel.tableName);
                    map.put("chatGroup", "y");

                    adapter.activity.startActivity(intent);
                } else if (TextUtils.isEmpty(itemModel.moreLinkUrl)) {
                    // This screen is opened for the group id with the current keyword and without
                    // input focus.
                    Intent intent = new Intent(adapter.activity, MoreSearchActivity.class);
                    intent.putExtra(SearchParamsBase.GROUP_ID_KEY, itemModel.groupId);
                    intent.putExtra(SearchParamsBase.KEYWORD_KEY, adapter.getSearchInfo().getQuery());
                    intent.putExtra(SearchParamsBase.NEED_FOCUS_KEY, false);
                    intent.putExtra("homeType", "recommend");
                    // more结果页添加的extparam字段，searchContext 的参数覆盖点击 item 的 ext
                    Map extPramas = new HashMap();
                    extPramas.putAll(itemModel.ext);
                    // When searchContext is null, no extParams extra is attached, even if the
                    // item's ext has entries.
                    if (adapter.searchContext != null) {
                        Map category = adapter.searchContext.getCache();
                        if (category != null && category.size() > 0) {
                            extPramas.putAll(category);
                        }
                        // The merged map is sent as one JSON string and only when it has at least
                        // one entry.
                        if (extPramas.size() > 0) {
                            intent.putExtra("extParams", new JSONObject(extPramas).toString());
                        }
                    }
                    adapter.activity.startActivity(intent);
                } else {
                    // 使用远程链接
                    com.alipay.android.phone.globalsearch.util.SearchUtils.openLink(itemModel.moreLinkUrl);
                }
            }
        } else {
            // An empty query skips every in-app screen and goes straight to the link.
            com.alipay.android.phone.globalsearch.util.SearchUtils.openLink(itemModel.moreLinkUrl);
        }

        // 埋点上报
        if (adapter.getSourceType() == 64) {
            action = "recClick";
        } else {
            action = "searchClick";
        }
        SearchTrackHelper.logExpose("UC-SS-150324-02", action, adapter.getSearchInfo().getQuery(), "moreClick", p_gsModel.bizId, p_gsModel.groupIdForLog, p_gsModel.position, p_gsModel.name);

        // The listener is optional. It gets the same fields as the exposure log, plus the search
        // context name.
        GlobalSearchLogger l = adapter.getSearchInfo().getListener();
        if (l != null) {
            l.trackClick(action, adapter.getSearchInfo().getQuery(), "moreClick", p_gsModel.bizId, p_gsModel.groupIdForLog, p_gsModel.position, p_gsModel.name, adapter.searchContext.getName());
        }
        // Returns true whichever branch ran, so the click always counts as handled.
        return true;
    }
}
