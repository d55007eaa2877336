/*
 * Forwards a click to NoDataNoNet.dispatchMenuAction with code 2, while the retry listener sends
 * code 1.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

final class NoDataNoNetAltListener
    implements android.view.View.OnClickListener
{

    NoDataNoNetAltListener(NoDataNoNet noDataNoNet)
    {
        owner = noDataNoNet;
    }

    public final void onClick(View view)
    {
        owner.dispatchMenuAction(2);
    }

    final NoDataNoNet owner;
}
