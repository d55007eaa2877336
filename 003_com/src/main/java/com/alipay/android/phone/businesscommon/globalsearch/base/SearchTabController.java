/*
 * Keeps a map of result fragments keyed by search type and places one into the container after a
 * short delay on the main thread. showTab looks up a fragment, and showTabDelayed then posts it to
 * TabHandler, which calls the subclass's applyTab. refresh shows the current tab again and cancels
 * tasks on the others. It then either runs the pending tasks or starts a recommendation search for
 * the stored query. release nulls fragmentManager, which turns every public method that checks it
 * into a no-op, and nulls activity, which makes TabHandler drop later messages.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;

import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.storage.SearchHistoryHelper;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SearchController之状态Tab抽象接口类
 *
 */
public abstract class SearchTabController implements Releasable {
    protected Activity activity;
    public SearchConfig config;
    /**
     * 搜索结果页的Fragment容器，贯穿整个置放过程
     */
    public int containerId;
    /**
     * FragmentManager，贯穿整个置放过程
     */
    public FragmentManager fragmentManager;
    /**
     * 当前的Fragment
     */
    public BaseSearchFragment currentTab;
    /**
     * 当前的搜索文本
     */
    private String queryText;
    /**
     * 所有的搜索结果页Fragment对应的对象容器
     */
    public final Map<Integer, BaseSearchFragment> tabs;

    /**
     * The one message code used for delayed tab placement, both in showTabDelayed and in
     * TabHandler.
     */
    protected final int msgWhat = 100;
    /**
     * 主线程的Handler
     */
    private Handler handler = new TabHandler(this, Looper.getMainLooper());

    /**
     * Records the query in the search history of the current user, or of the not-logged-in id when
     * there is no user.
     */
    public static void logEvent(String event, String arg1) {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        SearchHistoryHelper.getInstance(context, SearchUtils.getUserIdOrNologin()).recordQuery(event, arg1);
    }

    public SearchTabController(Activity activity, int containerId, SearchConfig config, FragmentManager fragmentManager, BaseSearchFragment currentTab,
                               String queryText) {
        this.activity = activity;
        this.containerId = containerId;
        this.config = config;
        this.fragmentManager = fragmentManager;
        this.currentTab = currentTab;
        this.queryText = queryText;
        this.tabs = new HashMap<Integer, BaseSearchFragment>();
    }

    /**
     * 添加新的Fragment到容器
     * @param tab
     */
    public final void addTab(BaseSearchFragment tab) {
        // Synchronized so that concurrent adds of the same type leave one entry. The fragment also
        // receives this controller's config as its searchController.
        synchronized (this) {
            if (fragmentManager == null) {
                // 已经销毁
                return;
            }
            int type = tab.getSearchType();
            if (tabs.containsKey(type)) {
                // 已经存在，需要先删除老的
                tabs.remove(type);
            }

            // 添加
            tabs.put(type, tab);
            // 注入SearchController对象
            tab.searchController = config;
        }
    }

    /**
     * 设置当前Fragment，通知showTabDelayed置放该Fragment到结果页。
     *
     * @param tabType
     *            待切换的Fragment类型
     */
    public final void showTab(int tabType) {
        if (fragmentManager == null) {
            // 已经销毁
            return;
        } else {
            // 申请置放newTab，发送带延期的消息
            BaseSearchFragment newTab = tabs.get(tabType);
            // The map lookup can return null for an unknown type; that null is still posted and
            // reaches applyTab.
            showTabDelayed(newTab);
        }
    }

    /**
     * 实际应用结果页Fragment。
     *
     * @param tab
     *            待应用的Fragment对象，置放该对象到容器中
     */
    public abstract void applyTab(BaseSearchFragment tab);

    public void onFilterGroups(List<FilterGroupModel> lists, SearchRequest2 request) {
    }

    public abstract boolean isSearchable();

    public abstract boolean search(SearchRequest2 request);

    public abstract boolean queryTab(int type, String text, SearchRequest2 request);

    public abstract boolean hasMore();

    /**
     * 延期置放Fragment到容器，只保留最新的一次请求
     *
     */
    public final void showTabDelayed(BaseSearchFragment newTab) {
        if (fragmentManager == null) {
            return;
        }

        // The message is obtained before the pending ones are removed, but it is not queued yet,
        // so only older requests are dropped. Calls made within 15 ms of each other therefore
        // collapse into the last one.
        Message msgObj = handler.obtainMessage(this.msgWhat);
        msgObj.obj = newTab;
        handler.removeMessages(this.msgWhat);
        handler.sendMessageDelayed(msgObj, 15);
    }

    /**
     * 刷新当前Tab，并取消其它Tab的请求
     *
     */
    public final void refresh() {
        if (fragmentManager == null) {
            // 已经销毁
            return;
        } else {
            // 隐藏热词
            if (config.getHotwordsProvider() != null) {
                config.getHotwordsProvider().hide();
            }
        }

        // 再次刷选中的Tab
        int searchType = currentTab.getSearchType();
        showTab(searchType);

        // 取消其它搜索结果页的请求
        resetTabsExcept(searchType);

        // SearchListFragment情况要特殊对待
        if (currentTab instanceof SearchListFragment) {
            // 已经显示出结果
            SearchListFragment mainFragment = ((SearchListFragment) currentTab);
            // If results are already on screen, pending work runs. Otherwise, earlier requests are
            // cancelled and the stored query is searched in the "recommend" category.
            if (mainFragment.isResultShowing()) {
                // 已经展示搜索结果
                mainFragment.runPendingTasks();
            } else {
                // 取消请求
                mainFragment.cancelTasks();

                // 没有任何结果，从推荐词库搜索
                SearchRequest2 request = new SearchRequest2(queryText);
                request.category = "recommend";
                request.buttonText = "hotword_a";
                mainFragment.startSearch(false, request);
            }
        } else {
            currentTab.runPendingTasks();
        }
    }

    /**
     * 释放资源，将所有查询都取消
     */
    @Override
    public void release() {
        // Pending placements are dropped first, so applyTab never runs for a released fragment.
        handler.removeMessages(this.msgWhat);
        // 全部cancel
        for (BaseSearchFragment tab : tabs.values()) {
            if (tab instanceof Releasable) {
                ((Releasable) tab).release();
            }
        }
        tabs.clear();

        fragmentManager = null;
        activity = null;
        queryText = null;
    }

    /**
     * 取消其它Tab的查询，仅留下当前Tab目标的查询
     * @param type
     */
    public final void resetTabsExcept(int type) {
        // Cancels each tab whose type has a bit outside type. With type 6 (binary 110), tab 2 is
        // kept because 2&6 is 2, tab 6 is kept, and tab 1 is cancelled because 1&6 is 0.
        if (fragmentManager == null) {
            // 已经销毁
            return;
        }
        Set<Integer> set = tabs.keySet();
        for (int key : set) {
            int num = key & type;
            if (num != key) {
                BaseSearchFragment tab = tabs.get(key);
                tab.cancelTasks();
            }
        }
    }
}
