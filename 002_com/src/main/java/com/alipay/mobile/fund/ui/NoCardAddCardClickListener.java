/*
 * Starts adding a new express card when the no-card fragment's add-card view is clicked, with a
 * callback that reloads the card list.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.mobile.framework.service.ext.card.ExpressCardService;

final class NoCardAddCardClickListener implements View.OnClickListener {
    final FundTransferOutNoCardFragment fragment;

    NoCardAddCardClickListener(FundTransferOutNoCardFragment fundTransferOutNoCardFragment) {
        this.fragment = fundTransferOutNoCardFragment;
    }

    /**
     * The card service is looked up by interface name on each click, and the fragment's arguments
     * go along with the request.
     */
    public final void onClick(View view) {
        ((ExpressCardService) FundTransferOutNoCardFragment.getMicroAppContext().getExtServiceByInterface(ExpressCardService.class.getName())).newExpressCard(FundTransferOutNoCardFragment.getHostContext(), new NoCardExpressCardCallback(this), this.fragment.getArguments());
    }
}
