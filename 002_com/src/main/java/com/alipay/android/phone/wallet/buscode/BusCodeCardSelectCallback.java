/*
 * Routes a card chosen in the change card dialog to one of four outcomes, checked in order. The
 * all cards entry opens the card list page. The current card just toggles the dialog. Another
 * opened card is rendered and the list is rebuilt. Any other card leads to its apply page. The
 * captured opened and available lists are the ones used to rebuild the list.
 */
package com.alipay.android.phone.wallet.buscode;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;
import com.alipay.android.phone.wallet.buscode.spm.SpmUtil2;

import java.util.List;

final class BusCodeCardSelectCallback implements BusCodeCardSelectListener {

    final List openedCards;
    final List availableCards;
    final BusCodePresenter presenter;

    BusCodeCardSelectCallback(BusCodePresenter busCodePresenter, List openedCards, List availableCards) {
        this.presenter = busCodePresenter;
        this.openedCards = openedCards;
        this.availableCards = availableCards;
    }

    @Override // com.alipay.android.phone.wallet.buscode.BusCodeCardSelectListener
    public final void onCardSelected(VirtualCardInfo virtualCardInfo, boolean isCurrent, boolean isOpened, boolean isAllCardEntry) {
        // isAllCardEntry is checked first, so it wins even when isCurrent or isOpened is also
        // true.
        if (isAllCardEntry) {
            this.presenter.openUrl("/www/avl_card_list.html", false);
            this.presenter.activity.hideChangeCardDialogDelayed();
            SpmUtil2.spmClick(this.presenter.activity, "a56.b5664.c12424.d22760", "allCard", null);
        } else if (isCurrent) {
            this.presenter.activity.toggleChangeCardDialog(true);
        } else if (isOpened) {
            this.presenter.renderCardInfo(virtualCardInfo, false, true);
            this.presenter.showCardList(this.openedCards, this.availableCards);
            this.presenter.activity.toggleChangeCardDialog(true);
        } else {
            this.presenter.activity.hideChangeCardDialogDelayed();
            SpmUtil2.spmClick(this.presenter.activity, "a56.b5664.c12424.d22761", "applyBtn", "{" + virtualCardInfo.cardType + "}");
            // When the card lists degradeApplyCardUrl among its downgraded functions, the degrade
            // page opens instead of the apply url.
            if (BusCodePresenter.listContains(virtualCardInfo.downgradedFunctions, "degradeApplyCardUrl")) {
                this.presenter.openDegradePage("degradeApplyCardUrl");
                return;
            }
            String applyUrl;
            // Example: with insPassBack set, its value is appended to the card's apply url as the
            // insPassBack query parameter; when it is empty, the apply url is opened as it is.
            if (!TextUtils.isEmpty(this.presenter.insPassBack)) {
                applyUrl = BusCodePresenter.appendQueryParam(virtualCardInfo.extInfo.cardApplyUrl, "insPassBack", this.presenter.insPassBack);
            } else {
                applyUrl = virtualCardInfo.extInfo.cardApplyUrl;
            }
            this.presenter.openUrl(applyUrl, false);
        }
    }
}
