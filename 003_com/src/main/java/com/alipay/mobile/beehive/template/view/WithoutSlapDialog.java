/*
 * Dialog that dismisses itself when a touch-down lands outside its decor view, regardless of its
 * cancelable setting.
 */
package com.alipay.mobile.beehive.template.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.view.MotionEvent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class WithoutSlapDialog extends Dialog{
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
     * The touch point is compared with the bounds of the window's decor view.
     */
    private boolean isOutOfBounds(MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int width = getWindow().getDecorView().getWidth();
        final int height = getWindow().getDecorView().getHeight();
        // Coordinates are relative to the window, so negatives or values past the decor size lie
        // outside; exactly width or height still counts as inside.
        return (x < 0 || y < 0 || x > width || y > height);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses dismiss, not cancel, so no OnCancelListener runs; the event is consumed, and all
        // other touches get default Dialog handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(event)) {
            LoggerFactory.getTraceLogger().debug("MessagePopMenu", "touch out of bounds");
            // 超出弹窗触摸, 则弹窗消失
            dismiss();
            return true;
        }

        return super.onTouchEvent(event);
    }

}
