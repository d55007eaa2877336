/*
 * Base menu router for life cards. Subclasses must implement operationDispatcher, and
 * onCardMenuClick, which Article calls when its more icon is tapped, only logs the card unless a
 * subclass overrides it.
 */
package com.alipay.mobile.cardbiz.lifecard;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

/**
 * Event Dispatcher, get all the menu'event from this Router.
 */
public abstract class LifeCardMenuRouter extends BaseMenuRouter {
    @Override
    public abstract void operationDispatcher(MenuModel model, BaseCard baseCard);

    /***
     * 此回调说明，菜单点击事件
     * @param baseCard
     */
    public void onCardMenuClick(BaseCard baseCard) {
        LogCatUtil.debug("Article", "onCardMenuClick: baseCard=" + baseCard);
    }
}
