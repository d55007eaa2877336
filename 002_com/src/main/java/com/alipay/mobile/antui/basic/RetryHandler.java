/*
 * Applies retry countdown updates to AUNetErrorView's action button on the handler's thread.
 * Message 1 disables the button and shows the retry_later text, built from the current times
 * value. Message 2 re-enables the button, restores its style and its mActionStr text, and cancels
 * the timer. Every message then also reaches the base handler.
 */
package com.alipay.mobile.antui.basic;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.alipay.mobile.antui.R;

final class RetryHandler extends Handler {
    final AUNetErrorView view;

    RetryHandler(AUNetErrorView view) {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.view.mActionBtn.setEnabled(false);
                // timeColor is a format pattern given times; its result is placed into the
                // retry_later string and rendered as HTML.
                String str = String.format(this.view.timeColor, new Object[]{AUNetErrorView.times});
                String retryLater = String.format(this.view.getResources().getString(R.string.retry_later), new Object[]{str});
                this.view.mActionBtn.setTextColor(this.view.getResources().getColor(R.color.AU_COLOR6));
                this.view.mActionBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
                this.view.mActionBtn.setGravity(Gravity.CENTER);
                if (!TextUtils.isEmpty(retryLater)) {
                    this.view.mActionContainer.setVisibility(View.VISIBLE);
                    this.view.mActionBtn.setText(Html.fromHtml(retryLater));
                    this.view.mActionBtn.setVisibility(View.VISIBLE);
                    break;
                }
                // With empty text the button is hidden, and its container too if the sub action
                // button is gone.
                if (this.view.mSubActionBtn.getVisibility() == View.GONE) {
                    this.view.mActionContainer.setVisibility(View.GONE);
                }
                this.view.mActionBtn.setVisibility(View.GONE);
                break;
            case 2:
                this.view.mActionBtn.setEnabled(true);
                this.view.changeButtonStyleByIsSimple();
                this.view.setActionStr(this.view.mActionStr);
                this.view.cancelTimer();
                break;
        }
        super.handleMessage(msg);
    }
}
