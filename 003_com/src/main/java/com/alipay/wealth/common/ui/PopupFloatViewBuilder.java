/*
 * Assembles a bottom popup. The private constructor creates a PopupFloatDialog with the
 * bottom_popup_dialog style and a PopupFloatView, then links the two both ways. Each setter
 * forwards to the view and returns the builder for chaining, and show opens the dialog, which
 * plays the view's enter animation. getContentView and getDialog expose the pair for further
 * changes.
 */
package com.alipay.wealth.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wealth.common.R;

public class PopupFloatViewBuilder {
    private Dialog dialog;
    private Activity activity;
    private PopupFloatView contentView;

    private PopupFloatViewBuilder(Activity activity) {
        this.activity = activity;
        this.dialog = new PopupFloatDialog(this.activity, R.style.bottom_popup_dialog);
        this.contentView = PopupFloatView_.build(activity);// 如果有注解的地方，必须使用build或者build_来初始化，否则会NPE
        // Gives the view the dialog it dismisses when confirm is clicked; without it a confirm
        // click would reach a null dialog.
        this.contentView.setDialog(this.dialog);
        // Passing the PopupFloatView here lets the dialog record it and animate its content on
        // show and dismiss.
        this.dialog.setContentView(this.contentView);
    }

    public static PopupFloatViewBuilder newBuilder(Activity activity) {
        return new PopupFloatViewBuilder(activity);
    }

    public PopupFloatView getContentView() {
        return this.contentView;
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public PopupFloatViewBuilder setBottomTip(String tipTextStr) {
        this.contentView.setBottomTip(tipTextStr);
        return this;
    }

    public PopupFloatViewBuilder setConfirmBtn(String btnStr, OnClickListener confirmClickListener) {
        this.contentView.setConfirmBtn(btnStr, confirmClickListener);
        return this;
    }

    public PopupFloatViewBuilder setDelayDoConfirmAction(boolean delay) {
        this.contentView.setDelayDoConfirmAction(delay);
        return this;
    }

    public PopupFloatViewBuilder setFeeAmount(String leftStr, String rightStr) {
        this.contentView.setFeeAmount(leftStr, rightStr);
        return this;
    }

    /**
     * Starts the view's hide-then-show animation right away instead of only storing the value.
     */
    public PopupFloatViewBuilder setFeeAmountValue(final String rightStr, final boolean isRed) {
        this.contentView.setFeeAmountValue(rightStr, isRed);
        return this;
    }

    public PopupFloatViewBuilder setFreeAmount(String leftStr, String rightStr) {
        this.contentView.setFreeAmount(leftStr, rightStr);
        return this;
    }

    public PopupFloatViewBuilder setHelpUrl(String url) {
        this.contentView.setHelpUrl(url);
        return this;
    }

    public PopupFloatViewBuilder setPointsInfo(String infoText, PopupFloatView.PointsExchangeSwitchListener pointsExchangeSwitchListener) {
        this.contentView.setPointsInfo(infoText, pointsExchangeSwitchListener);
        return this;
    }

    public PopupFloatViewBuilder setTitle(String titleText) {
        this.contentView.setTitle(titleText);
        return this;
    }

    public PopupFloatViewBuilder setTopTip(String openTitle) {
        this.contentView.setTopTip(openTitle);
        return this;
    }

    public PopupFloatViewBuilder setWithdrawAmount(String leftStr, String rightStr, boolean isRed) {
        this.contentView.setWithdrawAmount(leftStr, rightStr, isRed);
        return this;
    }

    /**
     * Changes made by the setters before this call are already on the view, so they appear when
     * the dialog opens.
     */
    public void show() {
        dialog.show();
    }

}
