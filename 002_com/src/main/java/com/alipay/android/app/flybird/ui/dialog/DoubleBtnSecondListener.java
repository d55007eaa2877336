/*
 * Handles clicks on a two-button dialog's second button, calling the second listener with index 1
 * if set and then dismissing.
 */
package com.alipay.android.app.flybird.ui.dialog;

import android.view.View;

final class DoubleBtnSecondListener
    implements android.view.View.OnClickListener
{

    final FlybirdDialogDoubleBtn dialog;

    DoubleBtnSecondListener(FlybirdDialogDoubleBtn flybirddialogdoublebtn)
    {
        dialog = flybirddialogdoublebtn;
    }

    public final void onClick(View view)
    {
        // ignore clicks within three seconds of the last one
        if(System.currentTimeMillis() - dialog.lastClickTime < 3000L) 
            return;
        // Both buttons write this field, and only accepted clicks update it; a click on either
        // button blocks the other for three seconds.
        dialog.lastClickTime = System.currentTimeMillis();
        if(dialog.secondListener != null)
            dialog.secondListener.onClick(dialog, 1);
        FlybirdDialogDoubleBtn.dismissAfterClick(dialog);
    }
}
