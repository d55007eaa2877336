/*
 * Dialog button handler that reports ERROROVERCLICKED to the pattern check screen's checked
 * listener, whichever button was pressed.
 */
package com.alipay.mobile.security.gesture.component;

import android.content.DialogInterface;

final class ErrorOverClickListener
    implements android.content.DialogInterface.OnClickListener
{

    ErrorOverClickListener(AlipayPattern pattern)
    {
        this.pattern = pattern;
    }

    final AlipayPattern pattern;

    public void onClick(DialogInterface dialog, int which)
    {
        // Expects the checked listener to be set by the time the dialog is clicked.
        this.pattern.mPatternCheckedListener.onCheckViewEvent(com.alipay.mobile.security.gesture.component.AlipayPattern.CheckViewEvent.ERROROVERCLICKED);
    }
}
