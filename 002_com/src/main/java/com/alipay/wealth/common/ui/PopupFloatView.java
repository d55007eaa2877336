/*
 * Holds the child views of a floating confirmation panel: a title, top and bottom tips, withdraw,
 * free and fee amount rows, a points exchange toggle, and help, close and confirm buttons. The
 * view fields are package-private and are only read here, so they must be bound, as
 * PopupFloatView_ does in onViewChanged, before any setter runs. Most setters hide their row when
 * the given value is blank. Toggle and confirm clicks both arrive at onClick. For confirm, the
 * dialog given by setDialog is dismissed before the caller's listener runs, either directly or
 * through delayPerformClick. setFeeAmountValue swaps the fee value in two steps: a hide animation,
 * then setFeeAmoutValueDelay.
 */
package com.alipay.wealth.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APToggleButton;
import com.alipay.mobile.commonui.widget.APTwoTextView;

public class PopupFloatView extends APFrameLayout
    implements android.view.View.OnClickListener
{
    /**
     * Called after each toggle click with the toggle's current checked state and the toggle
     * itself.
     */
    public static interface PointsExchangeSwitchListener
    {

        public abstract void onSwitchListener(boolean flag, APToggleButton apToggleButton);
    }

    APTextView titleView;
    APTextView topTipView;
    APTextView bottomTipView;
    APTwoTextView withdrawAmountView;
    APTwoTextView freeAmountView;
    APTwoTextView feeAmountView;
    APToggleButton pointsExchangeToggle;
    APTextView pointsExchangeTitleView;
    APButton confirmButton;
    View bottomTipSplitLine;
    /**
     * Inner panel returned by getContent. PopupFloatDialog animates this view, not the whole
     * frame.
     */
    View contentView;
    View pointsLayout;
    View helpButton;
    View closeButton;
    /**
     * Dismissed when confirm is clicked, so setDialog must be called before the confirm button can
     * be used.
     */
    Dialog dialog;
    /**
     * Stored by setHelpUrl and read by the help button handler bound in PopupFloatView_.
     */
    String helpUrl;
    private int blackColor;
    private PointsExchangeSwitchListener pointsExchangeSwitchListener;
    private android.view.View.OnClickListener confirmClickListener;
    /**
     * When true, the confirm listener runs through delayPerformClick. PopupFloatView_ overrides
     * that method to defer the call.
     */
    private boolean delayConfirmAction;
    private int accentColor;

    public PopupFloatView(Context context, AttributeSet attributeset, int i)
    {
        super(context, attributeset, i);
        // Each of the three constructors sets the same defaults, so any new default must be added
        // to all of them.
        accentColor = Color.parseColor("#f96268");
        blackColor = Color.parseColor("#000000");
        delayConfirmAction = false;
    }

    public PopupFloatView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        accentColor = Color.parseColor("#f96268");
        blackColor = Color.parseColor("#000000");
        delayConfirmAction = false;
    }

    public PopupFloatView(Context context)
    {
        super(context);
        accentColor = Color.parseColor("#f96268");
        blackColor = Color.parseColor("#000000");
        delayConfirmAction = false;
    }

    /**
     * Runs the confirm listener at once here. PopupFloatView_ overrides this to post the call 250
     * ms later on the UI thread.
     */
    void delayPerformClick(View view)
    {
        confirmClickListener.onClick(view);
    }

    public View getContent()
    {
        return contentView;
    }

    public void onClick(View view)
    {
        // Toggle clicks reach here only after setPointsInfo has registered this view as the
        // toggle's listener.
        if(view == pointsExchangeToggle && pointsExchangeSwitchListener != null)
        {
            pointsExchangeSwitchListener.onSwitchListener(pointsExchangeToggle.isChecked(), pointsExchangeToggle);
        }
        if(view == confirmButton && confirmClickListener != null)
        {
            // Dismissal is requested before the listener runs, so the listener acts while the
            // popup is already closing.
            dialog.dismiss();
            if(delayConfirmAction)
            {
                delayPerformClick(view);
            } else
            {
                confirmClickListener.onClick(view);
            }
        }
    }

    public void setBottomTip(String s)
    {
        if(StringUtils.isNotBlank(s))
        {
            // The divider and the tip are always shown or hidden together.
            bottomTipSplitLine.setVisibility(View.VISIBLE);
            bottomTipView.setVisibility(View.VISIBLE);
        } else
        {
            bottomTipSplitLine.setVisibility(View.GONE);
            bottomTipView.setVisibility(View.GONE);
        }
        // Lets a long bottom tip scroll inside its text view instead of being cut off.
        bottomTipView.setMovementMethod(ScrollingMovementMethod.getInstance());
        bottomTipView.setText(s);
    }

    public void setConfirmBtn(String s, android.view.View.OnClickListener onclicklistener)
    {
        confirmButton.setText(s);
        // This view, not the caller's listener, handles the click, so onClick can dismiss first. A
        // null listener makes confirm clicks do nothing.
        confirmButton.setOnClickListener(this);
        confirmClickListener = onclicklistener;
    }

    public void setDelayDoConfirmAction(boolean flag)
    {
        delayConfirmAction = flag;
    }

    public void setDialog(Dialog dialog)
    {
        this.dialog = dialog;
    }

    public void setFeeAmount(String s, String s1)
    {
        // Visibility depends only on the value s1: a blank value hides the row even when a label
        // is given. 0 and 8 are View.VISIBLE and View.GONE.
        if(StringUtils.isNotBlank(s1))
        {
            feeAmountView.setVisibility(0);
        } else
        {
            feeAmountView.setVisibility(8);
        }
        feeAmountView.setLeftText(s);
        feeAmountView.setRightText(s1);
    }

    public void setFeeAmountValue(final String feeAmount, final boolean useAccentColor)
    {
        // Plays hide_anim on the value text only. The new value and colour are applied when that
        // animation ends, then show_anim brings the text back.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_anim);
        animation.setAnimationListener(new android.view.animation.Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation1)
            {
                setFeeAmoutValueDelay(feeAmount, useAccentColor);
            }

            public void onAnimationRepeat(Animation animation1)
            {
            }

            public void onAnimationStart(Animation animation1)
            {
            }
        } );
        feeAmountView.getRightTextView().startAnimation(animation);
    }

    void setFeeAmoutValueDelay(String s, boolean flag)
    {
        // true selects the accent colour and false selects black, the same rule setWithdrawAmount
        // uses.
        if(flag)
        {
            feeAmountView.setRightTextColor(accentColor);
        } else
        {
            feeAmountView.setRightTextColor(blackColor);
        }
        feeAmountView.setRightText(s);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.show_anim);
        feeAmountView.getRightTextView().startAnimation(animation);
    }

    public void setFreeAmount(String s, String s1)
    {
        if(StringUtils.isNotBlank(s1))
        {
            freeAmountView.setVisibility(0);
        } else
        {
            freeAmountView.setVisibility(8);
        }
        freeAmountView.setLeftText(s);
        freeAmountView.setRightText(s1);
    }

    /**
     * Only stores the URL and shows or hides the help button. Opening the URL happens in the help
     * click handler.
     */
    public void setHelpUrl(String s)
    {
        helpUrl = s;
        if(StringUtils.isBlank(s))
        {
            helpButton.setVisibility(8);
        } else
        {
            helpButton.setVisibility(0);
        }
    }

    /**
     * The layout is hidden for a blank title. The listener is replaced on every call, and a null
     * listener makes toggle clicks do nothing.
     */
    public void setPointsInfo(String s, PointsExchangeSwitchListener pointsexchangeswitchlistener)
    {
        if(StringUtils.isNotBlank(s))
        {
            pointsLayout.setVisibility(0);
        } else
        {
            pointsLayout.setVisibility(8);
        }
        pointsExchangeTitleView.setText(s);
        pointsExchangeSwitchListener = pointsexchangeswitchlistener;
        pointsExchangeToggle.setOnClickListener(this);
    }

    public void setTitle(String s)
    {
        // The text is set even when blank, and the view is then hidden.
        titleView.setText(s);
        if(StringUtils.isBlank(s))
        {
            titleView.setVisibility(8);
        } else
        {
            titleView.setVisibility(0);
        }
    }

    public void setTopTip(String s)
    {
        topTipView.setText(s);
        if(StringUtils.isBlank(s))
        {
            topTipView.setVisibility(8);
        } else
        {
            topTipView.setVisibility(0);
        }
    }

    /**
     * s1 controls visibility. The colour chosen by flag is applied even when the row is hidden.
     */
    public void setWithdrawAmount(String s, String s1, boolean flag)
    {
        if(StringUtils.isNotBlank(s1))
        {
            withdrawAmountView.setVisibility(0);
        } else
        {
            withdrawAmountView.setVisibility(8);
        }
        withdrawAmountView.setLeftText(s);
        withdrawAmountView.setRightText(s1);
        if(flag)
        {
            withdrawAmountView.setRightTextColor(accentColor);
        } else
        {
            withdrawAmountView.setRightTextColor(blackColor);
        }
    }
}
