/*
 * Subclasses decide what a tapped menu item does to a card through operationDispatcher, while
 * defaultJump passes the card and URL straight to BaseCardRouter.jump.
 */
package com.alipay.mobile.socialcardwidget.menurouter;

import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

/**
 * 基础路由
 */
public abstract class BaseMenuRouter {

    /**
     * 路由分发
     *
     * @param item 按钮元数据
     */
    public abstract void operationDispatcher(MenuModel item, BaseCard cardData);

    /**
     * 通用链接跳转
     */
    public void defaultJump(BaseCard cardData, String url){
	BaseCardRouter.jump(cardData, url);
    }
}
