/*
 * Closes an article's card menu when an item is picked. It then passes the MenuModel at that
 * position in the article's menuModels, together with the card data, to the article's menu router.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import com.alipay.mobile.antui.dialog.AUCardMenu;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

final class MenuItemClickListener implements AUCardMenu.OnMessageItemClickListener {
    final Article article;
    final AUCardMenu menu;
    
    MenuItemClickListener(Article article, AUCardMenu cardMenu) {
        this.article = article;
        this.menu = cardMenu;
    }

    /**
     * Option clicks inside an item have no effect.
     */
    public final void onItemOptionsClick(int position, int menuItem) {
    }

    public final void onItemClick(int position) {
        // The menu hides even when no router is set.
        this.menu.hideDrop();
        if (article.mMenuRouter != null) {
            article.mMenuRouter.operationDispatcher((MenuModel) article.menuModels.get(position), article.mCardData);
        }
    }
}
