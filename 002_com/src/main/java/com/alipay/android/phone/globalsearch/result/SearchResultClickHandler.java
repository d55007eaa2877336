/*
 * Click handling for search results, built on ResultViewFactory. handleResultClick fills a log map
 * and then takes one of three paths from the model's action fields: open the chat message screen
 * for a chat group; give up when there is no action link; or save a recent search, log
 * recommendation clicks, open the link and record tracking. Static helpers read a key from the
 * model's JSON and bind it to a view as HTML. A true result means the click was handled.
 */
package com.alipay.android.phone.globalsearch.result;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.view.ListResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreChatMessageActivity;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.heat.RecentSearchDb;
import com.alipay.android.phone.globalsearch.heat.SaveRecentTask;
import com.alipay.android.phone.globalsearch.logtask.ClickedEventTask;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.android.phone.globalsearch.util.SearchUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;

public abstract class SearchResultClickHandler extends ResultViewFactory
{
    public SearchResultClickHandler(Activity activity) {
        super(activity);
    }

    /**
     * Returns null when the key is missing or its value is empty, so callers can hide the view.
     */
    public static Spanned toSpanned(final GlobalSearchModel globalSearchModel, final String s) {
        final String extValue = getExtValue(globalSearchModel, s);
        Spanned fromHtml;
        if (TextUtils.isEmpty((CharSequence)extValue)) {
            fromHtml = null;
        }
        else {
            fromHtml = Html.fromHtml(extValue);
        }
        return fromHtml;
    }

    public static void bindHtmlText(final TextView textView, final GlobalSearchModel globalSearchModel, final String s) {
        final Spanned spanned = toSpanned(globalSearchModel, s);
        if (spanned == null) {
            textView.setVisibility(View.GONE);
        }
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText((CharSequence)spanned);
        }
    }

    /**
     * Logs the search key against the page name, and only when the context, its data source and a
     * non-empty name all exist.
     */
    private static void reportSearchAction(final SearchResultAdapter searchResultAdapter) {
        final PageConfig2 searchContext = searchResultAdapter.searchContext;
        if (searchContext != null && searchContext.getDataSource() != null) {
            final String name = searchContext.getName();
            if (!TextUtils.isEmpty((CharSequence)name)) {
                SearchPage.logEvent(searchContext.getSearchKey(), name);
            }
        }
    }

    /**
     * Returns null for a null model, a null ext, or a key missing from the model's JSON; the key
     * is looked up in the output of toJson, not in ext directly.
     */
    public static String getExtValue(final GlobalSearchModel globalSearchModel, final String key) {
        String string = null;
        if (globalSearchModel != null && globalSearchModel.ext != null && globalSearchModel.toJson().containsKey(key)) {
            string = globalSearchModel.toJson().getString(key);
        }
        return string;
    }

    public boolean handleResultClick(final SearchResultAdapter searchResultAdapter, final GlobalSearchModel globalSearchModel, final int i) {
        LogCatLog.e("search", "onItemClick : " + i + " " + globalSearchModel.name + " onClick ,actionType : " + globalSearchModel.actionType + " ,action : " + globalSearchModel.actionParam);
        // Stamps ListResultAdapter.lastClickTime before any branch runs, and the same timestamp is
        // used as clickId below.
        ListResultAdapter.lastClickTime = System.currentTimeMillis();
        final Map map = new HashMap();
        // The group id also serves as a key whose value is the position as text; e.g. position 3
        // stores "3".
        map.put(globalSearchModel.groupIdForLog, new StringBuilder().append(globalSearchModel.position).toString());
        map.put("bizId", globalSearchModel.bizId);
        map.put("group", globalSearchModel.groupIdForLog);
        map.put("rstt", globalSearchModel.name);
        map.put("lng", CityLocation.getLongitude());
        map.put("lat", CityLocation.getLatitude());
        map.put("resource", com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.getSourceTag());
        map.put("clickId", new StringBuilder().append(ListResultAdapter.lastClickTime).toString());
        map.put("bucketId", com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.searchText);
        // The map feeds only this log line, so entries added later, such as chatGroup, do not
        // appear in it.
        LogCatLog.e("searchLog", "mormal clicked ,map : " + map.toString());
        boolean b;
        // A chat group opens the message list screen inside the top running app, passing the
        // title, the current query, the table name, the message count, the user id and the page
        // name.
        if (TextUtils.equals((CharSequence)globalSearchModel.actionType, (CharSequence)"chatGroup")) {
            final String name = globalSearchModel.name;
            final Intent intent = new Intent();
            intent.setClass(searchResultAdapter.activity, MoreChatMessageActivity.class);
            intent.putExtra("titleName", name);
            intent.putExtra("keyword", searchResultAdapter.getSearchInfo().getQuery());
            intent.putExtra("tableName", globalSearchModel.tableName);
            intent.putExtra("size", globalSearchModel.chatMsgSize);
            intent.putExtra("userId", com.alipay.android.phone.businesscommon.globalsearch.SearchUtils.getUserIdOrNologin());
            intent.putExtra("actionSrc", searchResultAdapter.searchContext.getName());
            LogCatLog.i("search", "tableName = " + globalSearchModel.tableName);
            map.put("chatGroup", "y");
            AlipayApplication.getInstance().getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), intent);
            reportSearchAction(searchResultAdapter);
            b = true;
        }
        else if (TextUtils.isEmpty(globalSearchModel.actionParam)) {
            // With no action link nothing is opened, and false signals that the click was not
            // handled.
            LogCatLog.e("search", "actionParam is null, can do nothing ,return this method !!!!!");
            b = false;
        }
        else {
            final String query = searchResultAdapter.getSearchInfo().getQuery();
            final RecentModel recentModel = globalSearchModel.recentModel;
            // A recent entry is saved on the IO thread only when it has both a primary key and a
            // type.
            if (recentModel != null && !TextUtils.isEmpty((CharSequence)recentModel.primeKey) && !TextUtils.isEmpty((CharSequence)recentModel.type)) {
                ThreadHandler.getInstance().addIoTask(new SaveRecentTask(RecentSearchDb.getInstance(), query, globalSearchModel.recentModel));
            }
            // A recommendation click logs an index taken from the row count: one less for
            // app_recommend and two less otherwise, e.g. 10 rows give 9 or 8.
            if (TextUtils.equals((CharSequence)"recommend", (CharSequence)globalSearchModel.button)) {
                final int n = searchResultAdapter.getCount();
                int n2;
                if (TextUtils.equals((CharSequence)globalSearchModel.discount, (CharSequence)"app_recommend")) {
                    n2 = n - 1;
                }
                else {
                    n2 = n - 2;
                }
                ThreadHandler.getInstance().addMonitorTask(new ClickedEventTask(globalSearchModel.discount, n2, globalSearchModel.position));
            }
            SearchUtils.openLink(globalSearchModel.actionParam);
            String s;
            // source type 64 is logged as a recommendation click
            if (searchResultAdapter.getSourceType() == 64) {
                s = "recClick";
            }
            else {
                s = "searchClick";
            }
            // The same action name goes to the fixed tracking call and, when the request has a
            // listener, to that listener with the page name added.
            SearchTrackHelper.logExpose("UC-SS-150324-02", s, query, "resultClick", globalSearchModel.bizId, globalSearchModel.groupIdForLog, globalSearchModel.position, globalSearchModel.name);
            final GlobalSearchLogger listener = searchResultAdapter.getSearchInfo().getListener();
            if (listener != null) {
                listener.trackClick(s, query, "resultClick", globalSearchModel.bizId, globalSearchModel.groupIdForLog, globalSearchModel.position, globalSearchModel.name, searchResultAdapter.searchContext.getName());
            }
            // The model's full JSON is logged later on the monitor thread, not during the click.
            ThreadHandler.getInstance().addMonitorTask(new ResultLogTask(this, globalSearchModel));
            reportSearchAction(searchResultAdapter);
            b = true;
        }
        return b;
    }

    /**
     * The provider contract's entry point; the object is cast to GlobalSearchModel, so any other
     * type throws ClassCastException.
     */
    @Override
    public boolean handleClick(final SearchResultAdapter searchResultAdapter, final Object o, final int n) {
        return this.handleResultClick(searchResultAdapter, (GlobalSearchModel)o, n);
    }
}
