/*
 * Dispatches pop menu clicks for a card through a menu router, as MenuRouterClickListener does. It
 * also logs a click event for top-level items on cards whose page source is home.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.text.TextUtils;

import com.alipay.mobile.beehive.template.view.MessagePopMenu;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.ArrayList;

final class MenuRouterSpmClickListener implements MessagePopMenu.OnMessageItemClickListener {
    final BaseMenuRouter menuRoute;
    final ArrayList menuModels;
    final BaseCard card;
    final MessagePopMenu popMenu;

    MenuRouterSpmClickListener(BaseMenuRouter baseMenuRouter, ArrayList arrayList, BaseCard baseCard, MessagePopMenu messagePopMenu) {
        this.menuRoute = baseMenuRouter;
        this.menuModels = arrayList;
        this.card = baseCard;
        this.popMenu = messagePopMenu;
    }

    public final void onItemClick(int position) {
        if(this.menuRoute != null && this.menuModels != null && this.menuModels.get(position) != null) {
            // Only cards whose mPageSource is "home" are logged. The event id is built from the
            // item position, and the extras come from the card and the clicked model's type,
            // tagged with the card's traceId.
            if(this.card != null && TextUtils.equals(this.card.mPageSource,"home")){
                SocialLogUtil.spmEvent(SocialLogUtil.getMenuRouterClickItemSpmString(position), null, null, null, this.card.traceId, SocialLogUtil.getMenuRouterSpmExtras(this.card,((MenuModel)this.menuModels.get(position)).type),"clicked");
            }
            this.menuRoute.operationDispatcher((MenuModel)this.menuModels.get(position), this.card);
        }

        this.popMenu.hideDrop();
    }

    public final void onItemOptionsClick(int position, int subPosition) {
        // Sub-item clicks are dispatched without any logging, using the second index into the
        // item's subItems.
        if(this.menuRoute != null && this.menuModels != null && this.menuModels.get(position) != null && ((MenuModel)this.menuModels.get(position)).subItems != null && ((MenuModel)this.menuModels.get(position)).subItems.get(subPosition) != null) {
            this.menuRoute.operationDispatcher((MenuModel)((MenuModel)this.menuModels.get(position)).subItems.get(subPosition), this.card);
        }

        // The menu is hidden whether or not anything was dispatched.
        this.popMenu.hideDrop();
    }
}
