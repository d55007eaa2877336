/*
 * Implements the body of a bottom popup with a title, tips, amount rows, a points switch and a
 * confirm button. Setters fill it in and hide rows whose text is blank. Its ViewById fields are
 * bound by the generated PopupFloatView_ subclass, so an instance must come from that class's
 * build before the setters can find their views. Clicks on the switch and the confirm button come
 * to onClick, which forwards them to the listeners held here. A confirm click first dismisses the
 * linked dialog, which must be set through setDialog. A fee change runs a hide animation, swaps
 * the text and colour, then runs a show animation.
 */
package com.alipay.wealth.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APToggleButton;
import com.alipay.mobile.commonui.widget.APTwoTextView;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

@EViewGroup(resName = "popup_float_view")
public class PopupFloatView extends APFrameLayout implements View.OnClickListener {
    @ViewById
    APTextView titleText;
    @ViewById
    View helpUrlView;
    @ViewById
    APTextView topTipText;
    @ViewById
    APTwoTextView withdrawAmountView;
    @ViewById
    APTwoTextView freeAmountView;
    @ViewById
    APTwoTextView feeAmountView;
    @ViewById
    View pointsInfoView;
    @ViewById
    APTextView pointsInfoText;
    @ViewById
    APToggleButton pointsSwitch;
    @ViewById
    View bottomTipView;
    @ViewById
    APTextView bottomTipText;
    @ViewById
    APButton confirmButton;

    @ViewById
    View contentView;
    @ViewById
    View headerView;

    Dialog dialog;
    private OnClickListener confirmListener;
    String helpUrl;
    private PointsExchangeSwitchListener pointsExchangeListener;

    /**
     * Colour for right-hand amounts when isRed is set; defaultColor, black, is used otherwise.
     */
    private int highlightColor = Color.parseColor("#f96268");
    private int defaultColor = Color.parseColor("#000000");

    /**
     * When true, confirm runs its listener 250 ms after dismissal starts instead of at once.
     */
    private boolean delayConfirmAction = false;


    public PopupFloatView(Context context) {
        super(context);
    }

    public PopupFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on the UI thread 250 ms after the call, through the generated subclass. It relies on
     * confirmListener being non-null, which onClick checks before calling it.
     */
    @UiThread(delay = 250)
    void delayPerformClick(View view) {
        confirmListener.onClick(view);
    }

    public View getContent() {
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Passes the switch's state after the click, together with the switch itself; with no
        // listener the click does nothing here.
        if (v == pointsSwitch && pointsExchangeListener != null) {
            pointsExchangeListener.onSwitchListener(pointsSwitch.isChecked(), pointsSwitch);
        }

        // Confirm is handled only when a listener is set, so a null listener leaves the dialog
        // open. dismiss starts the dialog's exit animation before the listener runs, either
        // directly or after the delay.
        if (v == confirmButton && confirmListener != null) {
            dialog.dismiss();
            if (!delayConfirmAction) {
                confirmListener.onClick(v);
            } else {
                delayPerformClick(v);
            }
        }

    }

    public void setBottomTip(String tipTextStr) {
        // A blank tip hides both the container and the text; the text is still set in either case.
        if (StringUtils.isNotBlank(tipTextStr)) {
            bottomTipView.setVisibility(VISIBLE);
            bottomTipText.setVisibility(VISIBLE);
        } else {
            bottomTipView.setVisibility(GONE);
            bottomTipText.setVisibility(GONE);
        }
        bottomTipText.setMovementMethod(ScrollingMovementMethod.getInstance());
        bottomTipText.setText(tipTextStr);
    }

    public void setConfirmBtn(String btnStr, OnClickListener confirmClickListener) {
        confirmButton.setText(btnStr);
        // This view handles the click itself so it can dismiss the dialog before calling the
        // supplied listener.
        confirmButton.setOnClickListener(this);
        confirmListener = confirmClickListener;
    }

    public void setDelayDoConfirmAction(boolean delay) {
        this.delayConfirmAction = delay;
    }

    public void setDialog(Dialog popupFloatDialog) {
        this.dialog = popupFloatDialog;
    }

    public void setFeeAmount(String leftStr, String rightStr) {
        // Row visibility depends only on the right-hand value; the left label is set even when the
        // row is hidden.
        if (StringUtils.isNotBlank(rightStr)) {
            feeAmountView.setVisibility(VISIBLE);
        } else {
            feeAmountView.setVisibility(GONE);
        }
        feeAmountView.setLeftText(leftStr);
        feeAmountView.setRightText(rightStr);
    }

    public void setFeeAmountValue(final String rightStr, final boolean isRed) {
        // Plays hide_anim on the current right text; setFeeAmoutValueDelay replaces the text only
        // when this animation ends.
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_anim);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setFeeAmoutValueDelay(rightStr, isRed);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        feeAmountView.getRightTextView().startAnimation(hideAnim);
    }


    /**
     * Marked to run on the UI thread through the generated subclass. It sets the colour before the
     * text, then plays show_anim on the new value.
     */
    @UiThread
    void setFeeAmoutValueDelay(String rightStr, boolean isRed) {
        if (isRed) {
            feeAmountView.setRightTextColor(highlightColor);
        } else {
            feeAmountView.setRightTextColor(defaultColor);
        }
        feeAmountView.setRightText(rightStr);
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.show_anim);
        feeAmountView.getRightTextView().startAnimation(showAnim);
    }

    public void setFreeAmount(String leftStr, String rightStr) {
        if (StringUtils.isNotBlank(rightStr)) {
            freeAmountView.setVisibility(VISIBLE);
        } else {
            freeAmountView.setVisibility(GONE);
        }
        freeAmountView.setLeftText(leftStr);
        freeAmountView.setRightText(rightStr);
    }

    public void setHelpUrl(String url) {
        // The URL is kept in helpUrl; the help entry shows only when the URL is not blank.
        this.helpUrl = url;
        if (StringUtils.isBlank(url)) {
            helpUrlView.setVisibility(GONE);
        } else {
            helpUrlView.setVisibility(VISIBLE);
        }
    }

    public void setPointsInfo(String infoText, PointsExchangeSwitchListener listener) {
        if (StringUtils.isNotBlank(infoText)) {
            pointsInfoView.setVisibility(VISIBLE);
        } else {
            pointsInfoView.setVisibility(GONE);
        }
        pointsInfoText.setText(infoText);

        // The listener may be null; onClick checks it before forwarding switch clicks.
        this.pointsExchangeListener = listener;
        pointsSwitch.setOnClickListener(this);

    }

    public void setTitle(String titleText) {
        this.titleText.setText(titleText);
        if (StringUtils.isBlank(titleText)) {
            this.titleText.setVisibility(GONE);
        } else {
            this.titleText.setVisibility(VISIBLE);
        }
    }

    public void setTopTip(String openTitle) {

        this.topTipText.setText(openTitle);
        if (StringUtils.isBlank(openTitle)) {
            this.topTipText.setVisibility(GONE);
        } else {
            this.topTipText.setVisibility(VISIBLE);
        }
    }

    public void setWithdrawAmount(String leftStr, String rightStr, boolean isRed) {
        if (StringUtils.isNotBlank(rightStr)) {
            withdrawAmountView.setVisibility(VISIBLE);
        } else {
            withdrawAmountView.setVisibility(GONE);
        }
        withdrawAmountView.setLeftText(leftStr);
        withdrawAmountView.setRightText(rightStr);

        // isRed picks the highlight colour for the right text, otherwise black.
        if (isRed) {
            withdrawAmountView.setRightTextColor(highlightColor);
        } else {
            withdrawAmountView.setRightTextColor(defaultColor);
        }
    }

    /**
     * Receives the switch's checked state right after each click, along with the switch view.
     */
    public interface PointsExchangeSwitchListener {
        void onSwitchListener(boolean isOn, View switchView);
    }
}
