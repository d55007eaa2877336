/*
 * Callbacks a card list uses to delete a given card and to request a refresh.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;

public interface CardActionCallback {
    /**
     * 删除卡片回调
     */
    void deleteCard(LifeBaseCard cardToDelete);

    void onRefresh2();
}
