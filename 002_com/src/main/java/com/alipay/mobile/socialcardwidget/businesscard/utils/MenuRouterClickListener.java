/*
 * Turns clicks in a message pop menu into menu router dispatches for one card. It looks up the
 * clicked model by position in the list the menu was built from, then hides the menu.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import com.alipay.mobile.beehive.template.view.MessagePopMenu;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

import java.util.ArrayList;

final class MenuRouterClickListener implements MessagePopMenu.OnMessageItemClickListener {
    final BaseMenuRouter menuRoute;
    final ArrayList menuModels;
    final BaseCard card;
    final MessagePopMenu popMenu;

    MenuRouterClickListener(BaseMenuRouter baseMenuRouter, ArrayList arrayList, BaseCard baseCard, MessagePopMenu messagePopMenu) {
        this.menuRoute = baseMenuRouter;
        this.menuModels = arrayList;
        this.card = baseCard;
        this.popMenu = messagePopMenu;
    }

    public final void onItemClick(int position) {
        // Nothing is dispatched when the router, the list or the entry is null, but the menu is
        // still hidden.
        if(this.menuRoute != null && this.menuModels != null && this.menuModels.get(position) != null) {
            this.menuRoute.operationDispatcher((MenuModel)this.menuModels.get(position), this.card);
        }

        this.popMenu.hideDrop();
    }

    public final void onItemOptionsClick(int position, int subPosition) {
        // For an option under an item, the second index selects from that item's subItems, and
        // each level is null-checked before dispatch.
        if(this.menuRoute != null && this.menuModels != null && this.menuModels.get(position) != null && ((MenuModel)this.menuModels.get(position)).subItems != null && ((MenuModel)this.menuModels.get(position)).subItems.get(subPosition) != null) {
            this.menuRoute.operationDispatcher((MenuModel)((MenuModel)this.menuModels.get(position)).subItems.get(subPosition), this.card);
        }

        // The menu is hidden after every option click, dispatched or not.
        this.popMenu.hideDrop();
    }
}
