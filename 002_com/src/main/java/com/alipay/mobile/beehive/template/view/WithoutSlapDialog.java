/*
 * Dialog that closes itself when a touch goes down outside its window bounds, which are computed
 * from the window's layout params. Every other touch goes to the dialog's normal handling.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.alipay.mobile.antui.basic.AUDialog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class WithoutSlapDialog extends AUDialog {

    public WithoutSlapDialog(Context context) {
        super(context);
    }

    public WithoutSlapDialog(Context context, int theme) {
        super(context, theme);
    }

    protected WithoutSlapDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Compares the touch point with the window params' x, y, width and height, using the decor
     * view's size when the params hold a wrap-content or match-parent size.
     */
    private boolean isOutOfBounds(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        WindowManager.LayoutParams dialogParams = getWindow().getAttributes();
        // Example: params x 20 and width 1040 make any touch x below 20 or above 1060 count as
        // outside.
        final int width = dialogParams.width < 0 ? getWindow().getDecorView().getWidth() : dialogParams.width;
        final int height = dialogParams.height < 0 ? getWindow().getDecorView().getHeight() : dialogParams.height;
        return x < dialogParams.x
                || y < dialogParams.y
                || x > dialogParams.x + width
                || y > dialogParams.y + height;
    }

    /**
     * Only an ACTION_DOWN outside the bounds dismisses the dialog and consumes the event. Moves,
     * ups and touches inside the bounds go to the base class.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(event)) {
            LoggerFactory.getTraceLogger().debug("MessagePopMenu", "touch out of bounds");
            dismiss();
            ret = true;
        } else {
            ret = super.onTouchEvent(event);
        }
        return ret;
    }
}
