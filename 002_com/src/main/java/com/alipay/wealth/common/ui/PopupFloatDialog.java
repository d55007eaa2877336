/*
 * Wraps a Dialog so that a PopupFloatView content panel is animated in and out. setContentView
 * keeps the view only when it is a PopupFloatView. show then plays dialog_enter on that view's
 * inner content once the dialog is visible. dismiss plays dialog_exit first and does the real
 * dismissal only when the animation ends. Without a PopupFloatView, or when its inner content is
 * null, both calls behave like a plain Dialog.
 */
package com.alipay.wealth.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class PopupFloatDialog
  extends Dialog
{

    public PopupFloatDialog(Context context)
    {
        super(context);
    }

    public PopupFloatDialog(Context context, int i)
    {
        super(context, i);
    }

    public PopupFloatDialog(Context context, boolean cancelable, android.content.DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss()
    {
        if(contentView == null || contentView.getContent() == null)
        {
            super.dismiss();
        } else
        {
            // Logs the measured height of the inner content at debug level before the exit
            // animation starts.
            LoggerFactory.getTraceLogger().debug("PopupFloatDialog", (new StringBuilder()).append("PopupFloatDialog.height=").append(contentView.getContent().getMeasuredHeight()).toString());
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
            animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {

                public void onAnimationEnd(Animation animation)
                {
                    // Calls Dialog.dismiss directly. Calling the overridden dismiss here would
                    // start the exit animation again instead of closing.
                    PopupFloatDialog.super.dismiss();
                }

                public void onAnimationRepeat(Animation animation)
                {
                }

                public void onAnimationStart(Animation animation)
                {
                }
            });
            contentView.getContent().startAnimation(animation);
        }
    }

    @Override
    public void setContentView(View view)
    {
        if(view instanceof PopupFloatView)
        {
            contentView = (PopupFloatView)view;
        }
        super.setContentView(view);
    }

    @Override
    public void show()
    {
        // The dialog is shown first so the content is attached to the window when its enter
        // animation starts.
        super.show();
        if(contentView != null && contentView.getContent() != null)
        {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
            contentView.getContent().startAnimation(animation);
        }
    }

    /**
     * Assigned only by setContentView(View). While it is null, show and dismiss skip the
     * animations.
     */
    private PopupFloatView contentView;
}
