/*
 * Runs one full global search on a background thread. It loads recent items and splits them into
 * four categories, starts the contacts, chat-group, chat-message and message-box searches as
 * separate background jobs, and runs the app and public-platform searches on this thread. It then
 * queries the server and passes the reply to the server data source. At most once per day it also
 * measures the local search index directory and logs its size. Most steps record their elapsed
 * time under the category name in the controller's timing log for startTime.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alibaba.android.babylon.scan.SearchIndex;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.datasource.RecentDataSource;
import com.alipay.android.phone.globalsearch.datasource.SearchDataSource;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

import java.io.File;
import java.util.List;
import android.content.Context;

final class RecordSearchTask implements Runnable {
    final SearchController searchTask;
    final SearchRequest2 request;

    RecordSearchTask(SearchController searchTask, SearchRequest2 request) {
        this.searchTask = searchTask;
        this.request = request;
    }

    @Override
    public void run() {
        RecentDataSource fetcher = searchTask.getRecentModule();
        fetcher.reset();
        long beginRecent = System.currentTimeMillis();
        // Recent items are loaded only once here; the loop below filters this same list for each
        // of the four categories and adds each slice to the recent source.
        List recentFilteredItems = fetcher.loadRecent(request, searchTask.startTime);
        long recentMillis = System.currentTimeMillis() - beginRecent;
        searchTask.recordTiming(SearchCategory.Recent.getName(), recentMillis);

        for (SearchCategory searchCategory : new SearchCategory[] { SearchCategory.ChatGroup, SearchCategory.Contacts, SearchCategory.App, SearchCategory.PublicPlatForm }) {
            List recentCategoryItems = searchTask.resultBuilder.searchRecent(
            		searchCategory,
            		recentFilteredItems, 
            		request.keyword,
            		searchTask.startTime);
            fetcher.addNewData(recentCategoryItems, request, false, 0, searchTask.startTime);
        }
        
        //好友、用户、群查询，各自在后台线程执行
        String tag = SearchCategory.Contacts.getName();
        // Cancelling by tag before executing stops a job of the same category still left from an
        // earlier search, and the true flag allows it to be interrupted. Each job has its own tag,
        // so these jobs do not cancel one another.
        BackgroundExecutor.cancelAll(tag, true);
        BackgroundExecutor.execute(new ContactsSearchTask(searchTask, request), tag, null);
        
        tag = SearchCategory.ChatGroup.getName();
        BackgroundExecutor.cancelAll(tag, true);
        BackgroundExecutor.execute(new ChatGroupSearchTask(searchTask, request), tag, null);
        
        tag = SearchCategory.ChatMessage.getName();
        BackgroundExecutor.cancelAll(tag, true);
        BackgroundExecutor.execute(new ChatMessageSearchTask(searchTask, request), tag, null);
        
        BackgroundExecutor.cancelAll(searchTask.appAndPpchatTag, true);
        BackgroundExecutor.execute(new MessageBoxSearchTask(searchTask, request), searchTask.appAndPpchatTag, null);
        
        //app 和公众号在当前线程搜索
        searchTask.runSearchTask(SearchCategory.App, request);
        searchTask.runSearchTask(SearchCategory.PublicPlatForm, request);
        
        //最后才是请求服务端
        searchTask.recordTiming(SearchCategory.Server.getName(), 0);//占位
        SearchDataSource searchModule = searchTask.searchCache.getProvider(SearchCategory.Server.serverName);

        try {
            SearchResult searchResult = searchTask.serverSearcher.search(-1, 0, null, request);//搜索不用分页，自然不用分页参数
            // Both listed result codes, like any exception below, end the search through
            // callback3.onSelected, which marks the server category ready.
            if (searchResult != null && (searchResult.resultCode == 1002 || searchResult.resultCode == 1003)) {
                searchTask.callback3.onSelected(request, SearchCategory.Server.getName());//结束此次动作
            } else if (TextUtils.equals(request.keyword, searchTask.requestKey)) {
                searchModule.addNewData(searchResult, request, searchTask.serverSearcher.hasSearchParams(), 0, searchTask.startTime);
            }
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
            searchTask.callback3.onSelected(request, SearchCategory.Server.getName());
        }

        //每天最多记录一次搜索目录大小
        try {
            long lastRecordTime = SearchIndex.getLastRecordTime();
            // 86400000 ms is 24 hours, so the directory is measured only when more than 24 hours
            // have passed since the last stored time.
            if (System.currentTimeMillis() - lastRecordTime <= 86400000L) {
                LogCatLog.i("search", "record has done today");
                return;
            }
            long realSize = SearchIndex.getDirSize(new File(SearchIndex.indexPath + File.separator + "search"));
            // Integer division rounds down: 3,500,000 bytes gives 3 MB.
            long sizeMb = (int) (realSize / 1048576L);
            // The event logging and the time update each have their own catch block, so a failure
            // in logging still lets the new record time be saved.
            try {
                LogCatLog.d("searchLog", "UC_SS_150717_01 , realSize:" + realSize);
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-SS-150717-01");
                behavor.setAppID("YOUR_APP_ID");
                behavor.setSeedID("search");
                behavor.setParam1("size=" + realSize);
                behavor.setParam2("mb=" + sizeMb + "MB");
                LoggerFactory.getBehavorLogger().event("event", behavor);
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            long recordTime = System.currentTimeMillis();
            try {
                AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE).edit()
                        .putLong("recordtime", recordTime).apply();
                LogCatLog.d("searchdev", "recordtime :  " + recordTime);
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

}
