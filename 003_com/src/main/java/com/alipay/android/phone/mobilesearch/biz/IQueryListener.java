package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.RecentModel;

import java.util.List;

/**
 * 查询/最近使用 事件监听
 */
public interface IQueryListener {
    /**
     * 执行查询
     * 
     * @param indexList 要查询在索引
     * @param realSelection 选择过滤条件
     * @param limit 最大返回条数
     * @return 所有索引内容查询的结果
     */
    List<GlobalSearchModel> doQuery(List<IndexResult> indexList, String realSelection,
                                    int limit, boolean isClearHeat);

    /**
     * 最近使用查询
     * 
     * @param indexList 要查询在索引
     * @param keyword 关键字
     * @param limit 最大返回条数
     * @param maxTime 毫秒，查询该毫秒值之前多少时间内的最近使用
     * @return 最近使用查询的结果
     */
    List<GlobalSearchModel> queryRecent(List<RecentModel> indexList, String keyword,
                                        int limit, long maxTime);
}
