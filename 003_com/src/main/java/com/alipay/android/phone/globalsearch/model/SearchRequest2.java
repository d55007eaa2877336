/*
 * Holds the parameters of one search: the trimmed keyword, a session token taken when the request
 * is built, and a map of client arguments. search() creates cachedResults if needed and loads the
 * current user's client arguments for a category, with the All category loading every category. It
 * copies each entry in through putResult, so repeated calls add up, and a later value replaces an
 * earlier one for the same key. putResult does nothing until cachedResults exists, so search()
 * must run before any direct putResult call has an effect.
 */
package com.alipay.android.phone.globalsearch.model;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.storage.ClientArgsHelper;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** 
 * 单次搜索请求的参数集合
 */
public final class SearchRequest2 {
    
    /**
     * 搜索用户输入的关键字
     */
    public String keyword;
    
    public String category;

    
    /**
     * 搜索场景标识
     */
    public String scene;
    /**
     * 每次搜索过程标识
     */
    public String sessionToken;
    
    /**
     * 搜索结果列表最末的button text
     */
    public String buttonText;

    /**
     * search() 读取到的参数集合
     */
    public Map<String, String> cachedResults;
    
    /**
     * 额外的非主要参数
     */
    public Map<String, String> extraParams;
    
    
    /**
     * 收集过程是否已经完成 true-以搜索完全,false-搜索过程已经中断或者尚未开始
     */
    public boolean finished;
    /**
     * 收集过程是否是截断了的,没有搜索完全的
     */
    public boolean hasMore;
    
    public SearchRequest2(String keyword) {
        // A null or empty keyword leaves the field null. Otherwise surrounding whitespace is
        // removed, so " pay " becomes "pay".
        if(!TextUtils.isEmpty(keyword)){
            this.keyword = keyword.trim();
        }
        finished = false;
        hasMore = false;
        sessionToken = SearchUtils.getSessionId();
    }
    
    public final String getButtonText(){
        // Falls back to a fixed label when buttonText is null or empty.
        if(TextUtils.isEmpty(buttonText)){
            return "searchButton";
        } else {
            return buttonText;
        }
    }
    /** 
     * 按类别读取当前用户的客户端参数并合并到 cachedResults, 类别为 All 时读取全部
     * @param category
     * @return cachedResults
     */
    public final Map<String, String> search(final String category) {
        if(cachedResults == null) {
            cachedResults = new HashMap<String, String>();
        }
        String searchCategory = category;
        
        if(TextUtils.equals(SearchCategory.All.getName(), category)){
            searchCategory = null;
        }
        Map<String, String> data = ClientArgsHelper.getInstance(AlipayApplication.getInstance().getApplicationContext()
                , SearchUtils.getUserIdOrNologin())
            .getArgs(searchCategory);
        
        Set<String> keySet = data.keySet();
        for (String key : keySet) {
            putResult(key, data.get(key));
        }
        return cachedResults;
    }
    

    /**
     * Ignored while cachedResults is null. A value already stored under the same key is replaced.
     */
    public final void putResult(String key, String result){
        if(this.cachedResults == null){
            return ;
        }
        if(cachedResults.containsKey(key)){
            
        } else {
            cachedResults.remove(key);
        }
        cachedResults.put(key, result);
        return ;
    }
}
