/*
 * Dialog button listener that logs a click on the card with its menu type and the flag true, then
 * asks the controller to carry out the chosen menu action through onCardMenuSelected. The dialog
 * and the button index are ignored.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.homefeeds.helper.HomeBehaviorLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

final class MenuDeleteListener implements OnClickListener {
    final BaseCard card;
    final MenuModel model;
    final HomeCardListController owner;

    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeBehaviorLogger.logCardClick(card, model.type, true);
        owner.onCardMenuSelected(model, card);
    }

    MenuDeleteListener(HomeCardListController homeCardListFragment, BaseCard baseCard, MenuModel menuModel) {
        owner = homeCardListFragment;
        card = baseCard;
        model = menuModel;
    }
}
