/*
 * Wraps a dialog so that a PopupFloatView's content panel plays an enter animation on show and an
 * exit animation before the window really closes. setContentView remembers the PopupFloatView, and
 * show and dismiss animate its content view when there is one; otherwise they act as a plain
 * Dialog.
 */
package com.alipay.wealth.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class PopupFloatDialog extends Dialog {

    private PopupFloatView popupView;

    public PopupFloatDialog(Context context) {
        super(context);
    }

    public PopupFloatDialog(Context context, int theme) {
        super(context, theme);
    }

    public PopupFloatDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        // Without a PopupFloatView or its content view, the dialog closes at once with no
        // animation.
        if (popupView == null || popupView.getContent() == null) {
            super.dismiss();
            return;
        }
        LoggerFactory.getTraceLogger().debug("PopupFloatDialog", "PopupFloatDialog.height=" + popupView.getContent().getMeasuredHeight());
        Animation exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real dismissal waits until the exit animation ends, so the dialog stays open
                // until then.
                PopupFloatDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        popupView.getContent().startAnimation(exitAnim);
    }

    @Override
    public void setContentView(View view) {
        // Other view types leave any earlier popupView reference in place.
        if (view instanceof PopupFloatView) {
            popupView = (PopupFloatView) view;
        }
        super.setContentView(view);
    }

    @Override
    public void show() {
        // Shows the window first so the content is attached before the enter animation starts.
        super.show();
        if (popupView != null && popupView.getContent() != null) {
            Animation exitAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
            popupView.getContent().startAnimation(exitAnim);
        }

    }


}
