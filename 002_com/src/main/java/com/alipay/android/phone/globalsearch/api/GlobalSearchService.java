/*
 * Declares the abstract contract of a search service that extends ExternalService; it holds no
 * state, and its constructor has no observable effect. Methods fall into three groups: calls
 * taking database, table and field strings with key lists; query entry points that either return
 * GlobalSearchModel lists or return nothing; and setters that take callback objects. Every
 * register method except registerAppDownloadListener pairs its callback with a string. How and
 * when the callbacks are invoked, and any required call order, is left to subclasses.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesearch.model.HeatModel;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class GlobalSearchService extends ExternalService {
    public GlobalSearchService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void addSearchIndex(List list, String str);

    public abstract void addTableIndex(String str, String str2, String str3, String str4, List<String> list, String str5);

    /**
     * Same arguments as the overload above, plus a List<Integer> placed before the final string.
     */
    public abstract void addTableIndex(String str, String str2, String str3, String str4, List<String> list, List<Integer> list2,
                                       String str5);

    /**
     * Takes the same argument shape as the first addTableIndex overload.
     */
    public abstract void addTableIndexForEncrypted(String str, String str2, String str3, String str4, List<String> list, String str5);

    public abstract void addTableOnly(String str, String str2, String str3, String str4, List<String> list, List<String> list2,
                                      String str5);

    public abstract void clearData();

    public abstract void closeDbHook(String str);

    public abstract void deleteIndex(String str, String str2, String str3, List<String> list);

    public abstract void destroy();

    public abstract void downLoadApp();

    public abstract void ellipseIndex(String str, boolean z);

    public abstract ChatMessageClickListener getChatMessageClickListener();

    public abstract int getDelNum(String str);

    public abstract int getFriendNumber();

    public abstract List<GlobalSearchModel> getListeners();

    public abstract List<GlobalSearchModel> getSearchList();

    public abstract List<GlobalSearchModel> getSearchList(String str);

    public abstract String highlightAbstract(String str, String str2, int i, String str3);

    public abstract boolean hookDB(String str, String str2, int i);

    public abstract void init(String str, String str2, int i);

    /**
     * Extends the three-argument init with an extra string and a boolean.
     */
    public abstract void init(String str, String str2, int i, String str3, boolean z);

    public abstract void onRecentResult(List list, String str, long j);

    public abstract void onSearchResult(List<GlobalSearchModel> list, String str);

    /**
     * Same as the two-argument onSearchResult, with one more string at the end.
     */
    public abstract void onSearchResult(List<GlobalSearchModel> list, String str, String str2);

    public abstract void queryChatMessage(List<GlobalSearchModel> list, String str, boolean z);

    /**
     * queryContact and queryContactGroup share one signature: two strings, an int, and a
     * GlobalSearchModel list.
     */
    public abstract void queryContact(String str, String str2, int i, List<GlobalSearchModel> list);

    public abstract void queryContactGroup(String str, String str2, int i, List<GlobalSearchModel> list);

    public abstract void reInitIndex();

    public abstract void registerAppDownloadListener(AppDownloadListener appDownloadListener);

    public abstract void registerChatMsgQueryer(ChatQueryer chatQueryer, String str);

    public abstract void registerContactQueryer(ContactQueryer contactQueryer, String str);

    public abstract void registerDecryptor(Decryptor decryptor, String str);

    public abstract void registerQueryListener(QueryListener queryListener, String str);

    public abstract void registerRecentUseListener(RecentUseQueryListener recentUseQueryListener, String str);

    public abstract void requestAppRecommend(List<GlobalSearchModel> list, long j);

    public abstract void resetTableStatus(String str, String str2, String str3);

    public abstract boolean scanTable(String str, String str2, String str3);

    public abstract void search(String str, String str2, String str3);

    /**
     * Two doSearch overloads return a GlobalSearchModel list and take two strings plus two or
     * three ints. The two-string form returns nothing, so it gives its caller no results directly.
     */
    public abstract List<GlobalSearchModel> doSearch(String str, String str2, int i, int i2);

    public abstract List<GlobalSearchModel> doSearch(String str, String str2, int i, int i2, int i3);

    public abstract void doSearch(String str, String str2);

    /**
     * Has the same parameter shape as the four-argument doSearch.
     */
    public abstract List<GlobalSearchModel> doSearchWithSort(String str, String str2, int i, int i2);

    public abstract void searchLocal(String str, String str2);

    public abstract void searchMore(String str, String str2);

    public abstract void setMoreClickListener(MoreItemClickListener moreItemClickListener);

    public abstract void setOnSearchListener(OnSearchListener onSearchListener);

    public abstract void setResultListener(SearchResultListener searchResultListener);

    public abstract void setSearchArg(String str, String str2, String str3);

    public abstract void setSearchMode(int i);

    public abstract void setUserHeat(HeatModel heatModel);

    /**
     * Accepts a list of HeatModel, where the overload above takes a single one.
     */
    public abstract void setUserHeat(List<HeatModel> list);

    public abstract void setUserId(String str);

    public abstract String signValues(String str);
}
