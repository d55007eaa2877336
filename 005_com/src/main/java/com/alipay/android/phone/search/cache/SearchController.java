/*
 * Singleton front for server search that holds state shared with every request. That state is the
 * group order in sortKeys, the token searchParams returned by the server, the current tab in
 * actionSrc and the word being searched in currentWord. searchAsync records the word and hands a
 * SearchRequestTask to BackgroundExecutor; the task reads these fields, sends the RPC and writes
 * searchParams and sortKeys back. setTab picks the group order and switches SearchManager to the
 * matching tab, so it should run before searches on that tab.
 */
package com.alipay.android.phone.search.cache;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.mobilesearch.biz.rpc.service.SearchFacade;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"DefaultLocale"})
public final class SearchController {
    // Group order for any tab other than the home and fund tabs, and the order set at
    // construction; the two arrays differ only in where "app" sits.
    private static final String[] defaultGroups = new String[]{"gift", "contact", "messagegroup", "messagelog", "advertising", "app", "publicplatformclient", "messagebox", "alppass", "bill", "stockalipay", "movie", "taobao_shop", "publicplatform", "helpcenter", "movieshow", "moviecinema"};
    private static final String[] homeTabGroups = new String[]{"gift", "app", "contact", "messagegroup", "messagelog", "advertising", "publicplatformclient", "messagebox", "alppass", "bill", "stockalipay", "movie", "taobao_shop", "publicplatform", "helpcenter", "movieshow", "moviecinema"};
    // Static, so every request reads it; setTab stores the lower-cased tab name, e.g. "homeTab"
    // becomes "hometab".
    static String actionSrc = "hometab";
    private static SearchController instance;
    // SearchRequestTask compares this with the query echoed by the server and drops answers for
    // any other word.
    static String currentWord;
    static SearchFacade searchFacade;
    // Null until the first server answer and after clearSearchParams; otherwise the value from the
    // last answer, sent with the next request.
    String searchParams;
    ArrayList<String> sortKeys = new ArrayList();
    DynamicTemplateService dynamicTemplateService;

    // Looks up the RPC proxy and the template service in the framework context, then fills
    // sortKeys with the default order.
    private SearchController() {
        searchFacade = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(SearchFacade.class);
        this.dynamicTemplateService = (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
        this.sortKeys.clear();
        for (String group : defaultGroups) {
            this.sortKeys.add(group);
        }
    }

    public static SearchController getInstance() {
        if (instance == null) {
            instance = new SearchController();
        }
        return instance;
    }

    public static void setCurrentWord(String currentWord) {
        SearchController.currentWord = currentWord;
    }

    // The match on "homeTab" and "fundTab" is case-sensitive even though actionSrc is stored
    // lower-cased; a null action keeps the old actionSrc but still selects the default groups.
    public final void setTab(String action) {
        String[] groups;
        if (action != null) {
            actionSrc = action.toLowerCase();
        }
        if (TextUtils.equals(action, "homeTab") || TextUtils.equals(action, "fundTab")) {
            groups = homeTabGroups;
            SearchManager.switchToHomeTab();
        } else {
            groups = defaultGroups;
            SearchManager.switchToDefaultTab();
        }
        this.sortKeys.clear();
        for (String group : groups) {
            this.sortKeys.add(group);
        }
    }

    // currentWord is set before the task is queued, so a task still running for an earlier word
    // sees the new word and discards its answer.
    public final void searchAsync(String option, int size, int start, String groupIn) {
        currentWord = option;
        BackgroundExecutor.execute(new SearchRequestTask(this, option, size, start, groupIn));
    }

    // Uses a fixed page size of 20.
    public final void search(String option, int start, String groupIn) {
        searchAsync(option, 20, start, groupIn);
    }

    public final void clearSearchParams() {
        LogCatLog.e("xiaoming", "clear searchParam");
        this.searchParams = null;
    }

    public final List<String> getSortKeys() {
        return this.sortKeys;
    }
}
