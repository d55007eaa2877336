/*
 * Forwards a click to NoDataNoNet.dispatchMenuAction with code 1; the counterpart listener sends
 * code 2.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

final class NoDataNoNetRetryListener
    implements android.view.View.OnClickListener
{

    NoDataNoNetRetryListener(NoDataNoNet noDataNoNet)
    {
        owner = noDataNoNet;
    }

    public final void onClick(View view)
    {
        owner.dispatchMenuAction(1);
    }

    final NoDataNoNet owner;
}
