package com.alipay.android.phone.globalsearch.datasource;

import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.search.SearchCache;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;

import java.util.List;

/**
 * A source for one result group. T is the raw data type passed to addNewData. The list sources
 * here need setCacheStore before any data is loaded, added or cleared.
 */
public interface SearchDataSource<T> extends Releasable {
    /**
     * 获取当前页码
     * 
     * @param originGroupId  groupId
     * @return 页码
     */
    int getPageIndex(String originGroupId);

    /**
     * 获取查询结果
     * 
     * @param originGroupId    groupId
     * @param searchMoreMode      showMore mode
     * @return List<GlobalSearchModel>
     */
    List<GlobalSearchModel> loadModels(String originGroupId, boolean searchMoreMode);

    /**
     * 设置相关缓存
     * @param cache            缓存信息
     */
    void setCacheStore(SearchCache cache);

    /**
     * 添加新数据
     * @param list              结果列表
     * @param request           原始请求对象
     * @param searchMoreMode       showMore mode
     * @param pageIndex         页码
     * @param searchId          搜索关联ID
     */
    void addNewData(T list, SearchRequest2 request, boolean searchMoreMode, int pageIndex,
            long searchId);

    /**
     * 设置结果回调
     */
    void setListener(String groupId, ResultCallback listener);

    /**
     * 获取筛选项
     * @return List<FilterGroupModel>
     */
    List<FilterGroupModel> getFilterGroups();

    /**
     * Drops data loaded for the group beyond the first view. List sources clear everything.
     */
    void clearMoreData(String groupId);

    void clearAll();
}
