package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

/**
 * Row button callbacks. Each receives the RecommendPerson taken from the clicked view's tag.
 */
public interface RecommendPersonAdapter$RecommendAdapterOpInterface {
    /**
     * 点击了添加好友
     */
    void onAddClicked(RecommendPerson info);
    
    /**
     * 点击了发消息按钮
     */
    void onIgnoreClicked(RecommendPerson info);
}
