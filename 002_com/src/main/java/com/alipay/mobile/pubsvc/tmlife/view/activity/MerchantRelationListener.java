/*
 * Listens for relation events for the merchant dynamics page: receiving or deleting a relation
 * reloads the page's app list through dynamicsPresenter.loadAndShowMyApps(false), while entry-info
 * changes and incoming messages are ignored.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;
import com.alipay.mobile.chatsdk.api.TMLifeEventListener;
import com.alipay.mobile.chatsdk.api.TMLifeMessage;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;

/** 
 * @ClassName: MerchantRelationListener
 * @Description: 页面关系监听器
 */

final class MerchantRelationListener implements TMLifeEventListener {
    
    final TMLifeMerchantDynamicsActivity activity;

    MerchantRelationListener(TMLifeMerchantDynamicsActivity pactivity) {
        this.activity = pactivity;
    }

    public void onDeleteRelation(String publicId, String sourceId) {
        (activity).dynamicsPresenter.loadAndShowMyApps(false);
    }

    /**
     * Entry display changes need no action on this page.
     */
    public void onEntryShowInfoChange(TMLifeEntryInfo entryInfo) {
    }

    public void onReceiveMessage(TMLifeMessage message) {
    }

    public void onReceiveRelation(TMLifeAppInfo appInfo) {
        (activity).dynamicsPresenter.loadAndShowMyApps(false);
    }
}
