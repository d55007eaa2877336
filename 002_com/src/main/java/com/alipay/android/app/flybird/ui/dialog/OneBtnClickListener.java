/*
 * Handles the single button's click: it calls the listener with index 0 when one is set and
 * dismisses the dialog either way.
 */
package com.alipay.android.app.flybird.ui.dialog;

import android.view.View;

final class OneBtnClickListener
    implements android.view.View.OnClickListener
{

    final FlybirdDialogOneBtn dialog;

    OneBtnClickListener(FlybirdDialogOneBtn flybirddialogonebtn)
    {
        dialog = flybirddialogonebtn;
    }

    public final void onClick(View view)
    {
        // ignore clicks within three seconds of the last one
        if(System.currentTimeMillis() - dialog.lastClickTime < 3000L) 
            return;
        // Only accepted clicks update the time, so the window counts from the last click that went
        // through.
        dialog.lastClickTime = System.currentTimeMillis();
        if(dialog.listener != null)
            dialog.listener.onClick(dialog, 0);
        FlybirdDialogOneBtn.dismissAfterClick(dialog);
    }
}
