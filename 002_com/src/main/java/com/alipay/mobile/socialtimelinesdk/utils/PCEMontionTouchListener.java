/*
 * Touch handler bound to a PCEMontionUtil that ends an edit state whenever the attached view is
 * touched while that util's editState equals 2. In that case it calls
 * PCEMontionUtil.onTouchEditing, switches the util's activity to adjust-resize soft-input mode and
 * hides the keyboard, in that order. Every path returns false, so the touch is never consumed.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.view.MotionEvent;
import android.view.View;

final class PCEMontionTouchListener implements View.OnTouchListener
{
    final PCEMontionUtil util;

    PCEMontionTouchListener(PCEMontionUtil pCEMontionUtil)
    {
        super();
        this.util = pCEMontionUtil;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        // Any editState other than 2 falls through with no side effects.
        if (this.util.editState == 2)
        {
            PCEMontionUtil.onTouchEditing(this.util);
            PCUtilz.setSoftInputAdjustResize(this.util.activity, true);
            this.util.hideKeyboard();
            // Returning false lets the same event still reach the view's own touch and click
            // handling after the keyboard is hidden.
            return false;
        }
        return false;
    }
}
