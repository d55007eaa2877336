/*
 * Removes a view from its parent. It does nothing when the view is null or has no parent, and
 * casts the parent to ViewGroup.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.view.ViewGroup;

final class RemoveAdViewTask implements java.lang.Runnable
{
    final View view;

    RemoveAdViewTask(View view)
    {
        this.view = view;
    }

    public final void run()
    {
        if((this.view != null) && (this.view.getParent() != null))
        {
            ViewGroup localViewGroup = (ViewGroup)this.view.getParent();
            localViewGroup.removeView(this.view);
        }
    }
}
