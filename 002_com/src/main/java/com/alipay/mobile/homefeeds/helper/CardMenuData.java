package com.alipay.mobile.homefeeds.helper;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

/**
 * 首页卡片菜单数据
 */
public final class CardMenuData {
    /**
     * 菜单模型
     */
    public MenuModel menuModel;
    /**
     * 卡片数据模型
     */
    public BaseCard card;
}
