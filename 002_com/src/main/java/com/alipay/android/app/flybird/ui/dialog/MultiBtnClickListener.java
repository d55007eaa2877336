/*
 * Handles a click on one button of a multi-button dialog, passing that button's own listener the
 * index fixed at construction.
 */
package com.alipay.android.app.flybird.ui.dialog;

import android.view.View;

final class MultiBtnClickListener
    implements android.view.View.OnClickListener
{

    final FlybirdDialogMultiBtn dialog;
    final FlybirdDialogEventDesc eventDesc;
    final int index;

    MultiBtnClickListener(FlybirdDialogMultiBtn flybirddialogmultibtn, FlybirdDialogEventDesc flybirddialogeventdesc, int i)
    {
        dialog = flybirddialogmultibtn;
        eventDesc = flybirddialogeventdesc;
        index = i;
    }

    public final void onClick(View view)
    {
        // ignore clicks within three seconds of the last one
        if(System.currentTimeMillis() - dialog.lastClickTime < 3000L) 
            return;
        // The time is stored on the dialog, so all its buttons share one window; a click on any
        // button 2000 ms after an accepted click on another is dropped.
        dialog.lastClickTime = System.currentTimeMillis();
        if(eventDesc.listener != null)
            eventDesc.listener.onClick(dialog, index);
        FlybirdDialogMultiBtn.dismissAfterClick(dialog);
    }
}
