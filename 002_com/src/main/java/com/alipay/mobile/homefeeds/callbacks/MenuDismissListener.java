/*
 * Dialog button listener paired with MenuDeleteListener. It only logs the card click with the menu
 * type and the flag false, and carries out no menu action. The dialog and the button index are
 * ignored.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.mobile.homefeeds.helper.HomeBehaviorLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

final class MenuDismissListener implements OnClickListener {
    final BaseCard card;
    final MenuModel model;
    final HomeCardListController owner;

    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeBehaviorLogger.logCardClick(card, model.type, false);
    }

    MenuDismissListener(HomeCardListController homeCardListFragment, BaseCard baseCard, MenuModel menuModel) {
        owner = homeCardListFragment;
        card = baseCard;
        model = menuModel;
    }
}
