package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.req.HotWordReq;
import com.alipay.publiccore.client.req.SearchReq;
import com.alipay.publiccore.client.result.HotWordListResult;
import com.alipay.publiccore.client.result.SearchCategoryListResult;
import com.alipay.publiccore.client.result.SearchListResult;

/**
 * search and searchByCategory take the same SearchReq but return different result types; hotWord
 * takes its own request.
 */
public interface SearchFacade{

    /**
     * 搜索公共号信息
     * @param searchReq 公共号搜索的输入
     * @return 公共号的输出
     */
     SearchListResult search(SearchReq searchReq);

    /**
     * 搜索分类
     * @param searchReq 公共号搜索的输入
     * @return 公共号的输出
     */
     SearchCategoryListResult searchByCategory(SearchReq searchReq);

    /**
     * 查询热词（热点事件接口）
     * @param hotWordReq 热门事件请求
     * @return 热门事件列表
     */
     HotWordListResult hotWord(HotWordReq hotWordReq);

}
