/*
 * Handles a click on a search result row whose item is a GlobalSearchModel. onClick records the
 * click time in ResultAdapter.clickTime, builds a map of log fields and then takes one of three
 * paths: a chat group result opens MoreChatMessageActivity, a result with no action parameter is
 * refused, and any other result may be saved to recent searches, may send a recommendation click
 * log, opens its action URL and logs the click. Both handled paths end in updateRecentKeyword;
 * subclasses inherit onClick unchanged since it is final.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.businesscommon.globalsearch.home.ResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.ui.MoreChatMessageActivity;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.RecentModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.storage.DbWriteQueue;
import com.alipay.android.phone.globalsearch.storage.RecentSearchDb;
import com.alipay.android.phone.globalsearch.storage.SaveRecentTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseItemClickHandler implements ClickActionHandler {
    public Activity activity;

    public BaseItemClickHandler(Activity activity) {
        this.activity = activity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void release() {
        this.activity = null;
    }

    /**
     * Reads the current input text from the host's data source and, only when it is non-empty,
     * passes the host's keyword and that text to SearchTabController.logEvent; with no host or
     * data source nothing is logged.
     */
    private static void updateRecentKeyword(BaseSearchAdapter adapter) {
        if (adapter.searchHost != null && adapter.searchHost.getDataSource() != null) {
            String destKeyword = adapter.searchHost.getDataSource().getInputText();
            if (!TextUtils.isEmpty(destKeyword)) {
                SearchTabController.logEvent(adapter.searchHost.getKeyword(), destKeyword);
            }
        }
    }

    @Override
    public final boolean onClick(BaseSearchAdapter adapter, Object item, int position) {
        // Assumes the item is a GlobalSearchModel: any other type throws ClassCastException, and a
        // null item throws NullPointerException on the next line.
        GlobalSearchModel globalSearchModel = (GlobalSearchModel) item;
        LogCatLog.e("search", "onItemClick : " + position + " " + globalSearchModel.name + " onClick ,actionType : " + globalSearchModel.actionType + " ,action : " + globalSearchModel.actionParam);
        ResultAdapter.clickTime = System.currentTimeMillis();
        Map<String, String> logMap = new HashMap();
        // This entry is keyed by the item's group id and maps it to the item's position as text;
        // HashMap accepts a null group id as the key.
        logMap.put(globalSearchModel.groupIdForLog, new StringBuilder().append(globalSearchModel.position).toString());
        logMap.put("bizId", globalSearchModel.bizId);
        logMap.put("group", globalSearchModel.groupIdForLog);
        logMap.put("rstt", globalSearchModel.name);
        logMap.put("lng", CityLocation.getLongitude());
        logMap.put("lat", CityLocation.getLatitude());
        logMap.put("resource", SearchUtils.getTraceId());
        logMap.put("clickId", new StringBuilder().append(ResultAdapter.clickTime).toString());
        logMap.put("bucketId", SearchUtils.defaultText);
        LogCatLog.e("searchLog", "mormal clicked ,map : " + logMap.toString());
        // Chat group results open the message list directly and need no actionParam; the extras
        // pass the result name as title, the adapter's current keyword, the table name and the
        // message count to the new screen.
        if (TextUtils.equals(globalSearchModel.actionType, "chatGroup")) {
            String keyWord = globalSearchModel.name;
            Intent intent = new Intent();
            intent.setClass(adapter.activity, MoreChatMessageActivity.class);
            intent.putExtra("titleName", keyWord);
            intent.putExtra("keyWord", adapter.getSearchKeyword().keyword);
            intent.putExtra("tableName", globalSearchModel.tableName);
            intent.putExtra("size", globalSearchModel.chatMsgSize);
            intent.putExtra("userId", SearchUtils.getUserIdOrNologin());
            LogCatLog.i("search", "tableName = " + globalSearchModel.tableName);
            logMap.put("chatGroup", "y");
            // Starts the activity through the framework's micro application context on behalf of
            // the top running app, not through the adapter's activity.
            AlipayApplication.getInstance().getMicroApplicationContext().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), intent);
            updateRecentKeyword(adapter);
            return true;
        } else if (TextUtils.isEmpty(globalSearchModel.actionParam)) {
            LogCatLog.e("search", "actionParam is null, can do nothing ,return this method !!!!!");
            return false;
        } else {
            // recentModel must be non-null here. Only the six listed categories, compared ignoring
            // case, are queued for saving to the recent search database under the result's
            // queryWord; the write runs later through DbWriteQueue.
            String type = globalSearchModel.recentModel.type;
            if (SearchCategory.PublicPlatForm.getName().equalsIgnoreCase(type) || SearchCategory.PublicLife.getName().equalsIgnoreCase(type) || SearchCategory.LifeSubscription.getName().equalsIgnoreCase(type) || SearchCategory.Contacts.getName().equalsIgnoreCase(type) || SearchCategory.ChatGroup.getName().equalsIgnoreCase(type) || SearchCategory.App.getName().equalsIgnoreCase(type)) {
                RecentSearchDb db = RecentSearchDb.getInstance();
                RecentModel model = globalSearchModel.recentModel;
                String key = globalSearchModel.queryWord;
                DbWriteQueue.getInstance().enqueue(new SaveRecentTask(db, key, model));
            }
            if (TextUtils.equals("recommend", globalSearchModel.button)) {
                int count = adapter.getCount();
                String actionSource = globalSearchModel.discount;
                int position2 = globalSearchModel.position;
                int number = 0;
                // Worked example: with 10 rows in the adapter, an app_recommend result logs number
                // 9 and any other recommendation logs 8.
                if (TextUtils.equals(actionSource, "app_recommend")) {
                    number = count - 1;
                } else {
                    number = count - 2;
                }
                // Builds a behaviour click log with fixed identifiers, the action source as the
                // second parameter, the computed number as the third and the item position under
                // the action source as an extra.
                Behavor b = new Behavor();
                b.setUserCaseID("UC-SS-151221-03");
                b.setAppID("20001003");
                b.setSeedID("search");
                b.setParam1("clicked");
                b.setParam2(actionSource);
                b.setParam3(String.valueOf(number));
                b.addExtParam(actionSource, String.valueOf(position2));
                b.addExtParam("resource", SearchUtils.getTraceId());
                LogCatLog.d("searchLog", "actionSrc : " + actionSource + " number = " + number + " index = " + position2);
                LoggerFactory.getBehavorLogger().click(b);
            }
            SearchHelper.openUrl(globalSearchModel.actionParam);
            LogCatLog.e("devlog", "scheme : " + globalSearchModel.actionParam);
            String clickType = "searchClick";
            // Search type 64 marks the click as recClick; every other type logs searchClick.
            if (adapter.getSearchType() == 64) {
                clickType = "recClick";
            }
            SearchLogger.logClickItem(clickType, adapter.getSearchKeyword().keyword, "resultClick", globalSearchModel.bizId, globalSearchModel.groupIdForLog, globalSearchModel.position, globalSearchModel.name);
            updateRecentKeyword(adapter);
            return true;
        }
    }
}
