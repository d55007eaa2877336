/*
 * Serializable search suggestion result. It holds a list of SearchHotword entries, a success flag,
 * one SearchHotword for the search box default and a recommend id.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class SearchHotwordInfo implements Serializable {

    /**
     * 搜索关键词
     */
    public List<SearchHotword> searchHotwords;

    /**
     * 是否成功
     */
    public boolean success;

    /**
     * 搜索框默认值  短视名品店铺搜索框的默认词汇
     */
    public SearchHotword searchText;

    /**
     * 推荐id
     */
    public String recommendId;

}
