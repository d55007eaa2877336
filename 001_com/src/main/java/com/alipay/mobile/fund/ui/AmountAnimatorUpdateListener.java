/*
 * Drives the count-up animation of the fund amounts on the main screen. On each animator tick it
 * scales every stored amount by the tick's progress and writes the formatted text into that
 * amount's TextView. On the last tick it writes the stored values themselves. Previous profit is
 * always updated first. When the activity's hideAmount flag is set, the other three amounts go to
 * hideAmounts instead of being shown.
 */
package com.alipay.mobile.fund.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.misc.MoneyUtil;

final class AmountAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FundMainNewActivity activity;

    AmountAnimatorUpdateListener(FundMainNewActivity fundMainNewActivity) {
        this.activity = fundMainNewActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private static void animateMoneyText(TextView textView, Double d, float f) {
        if (d != null) {
            // Scales the amount linearly by f, and the 0.0f terms make every amount start from
            // zero. For example, 1234.5 at f = 0.5 shows 617.25 after MoneyUtil formatting. A null
            // amount leaves the text untouched.
            textView.setText(MoneyUtil.formatMoney((((d.floatValue() - 0.0f) * f) + 0.0f)));
        }
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer num = (Integer) valueAnimator.getAnimatedValue();
        // The animated value is cast to Integer, and 1000 is treated as the end. That tick writes
        // the stored values through setMoneyText rather than a scaled float.
        if (num.intValue() == 1000) {
            FundMainNewActivity.setMoneyText(this.activity.previousProfitView, this.activity.previousProfitValue);
            if (this.activity.hideAmount) {
                FundMainNewActivity.hideAmounts(this.activity);
                return;
            }
            FundMainNewActivity.setMoneyText(this.activity.totalAmountView, this.activity.totalAmountValue);
            FundMainNewActivity.setMoneyText(this.activity.availableAmountView, this.activity.availableAmountValue);
            FundMainNewActivity.setMoneyText(this.activity.freezeAmountView, this.activity.freezeAmountValue);
            return;
        }
        // Progress fraction of the run; for example, a tick value of 250 gives 0.25.
        float intValue = ((float) num.intValue()) / 1000.0f;
        animateMoneyText(this.activity.previousProfitView, this.activity.previousProfitValue, intValue);
        if (this.activity.hideAmount) {
            FundMainNewActivity.hideAmounts(this.activity);
            return;
        }
        animateMoneyText(this.activity.totalAmountView, this.activity.totalAmountValue, intValue);
        animateMoneyText(this.activity.availableAmountView, this.activity.availableAmountValue, intValue);
        animateMoneyText(this.activity.freezeAmountView, this.activity.freezeAmountValue, intValue);
    }
}
