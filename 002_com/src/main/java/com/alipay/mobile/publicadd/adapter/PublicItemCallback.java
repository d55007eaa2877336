/*
 * Lets the screen hosting PublicItemListAdapter load more pages, say whether more data exists, and
 * react to add and row taps.
 */
package com.alipay.mobile.publicadd.adapter;

/**
 * 业务回调
 *
 */
public interface PublicItemCallback {
	
    /**
     * 点击加载更多
     */
    void loadMore();

    void onAddClick(CategoryResultWrapper categoryResultWrapper, int position);

    void onItemClick(CategoryResultWrapper categoryResultWrapper, int position);
    
    /**
     * 是否有更多数据 
     */
    boolean hasMore();
}
