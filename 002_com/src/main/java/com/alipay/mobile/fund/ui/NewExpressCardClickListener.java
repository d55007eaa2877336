/*
 * Click handler that starts the add-card flow through ExpressCardService, passing the fragment's
 * express card source, a FundAddCardCallback bound to this listener, and the extras bundle given
 * at construction.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.ExpressCardService;

final class NewExpressCardClickListener
    implements View.OnClickListener
{
    final Bundle extras;
    final FundTransferOutToCardFragment fragment;

    NewExpressCardClickListener(FundTransferOutToCardFragment fundtransferouttocardfragment, Bundle bundle)
    {
        fragment = fundtransferouttocardfragment;
        extras = bundle;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    /**
     * The service is looked up on each click; if the lookup returns null, the call on it throws a
     * NullPointerException.
     */
    public final void onClick(View view)
    {
        ((ExpressCardService)FundTransferOutToCardFragment.getMicroApplicationContext().getExtServiceByInterface(ExpressCardService.class.getName())).newExpressCard(FundTransferOutToCardFragment.getExpressCardSource(), new FundAddCardCallback(this), extras);
    }
}
