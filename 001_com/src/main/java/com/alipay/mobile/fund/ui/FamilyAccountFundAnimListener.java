package com.alipay.mobile.fund.ui;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.widget.TextView;

import com.alipay.mobile.common.misc.MoneyUtil;

/**
 * Animates the family account fund amounts counting up from zero, driven by an integer animator
 * whose value runs up to 1000. Each frame below 1000 shows every amount as value/1000 of its final
 * figure: at value 250 a profit of 80.00 is shown as 20.00. At exactly 1000, the final values are
 * written through setMoneyText so the last frame is exact and not a rounded float product. When
 * amounts are hidden, the available and frozen amounts are masked on every frame instead of
 * animated. The animator must yield Integer values, since the cast fails on any other type.
 */
final class FamilyAccountFundAnimListener implements AnimatorUpdateListener {
  final FamilyAccountFundMainActivity activity;
  
  FamilyAccountFundAnimListener(FamilyAccountFundMainActivity familyAccountFundMainActivity) {
    this.activity = familyAccountFundMainActivity;
  }
  
  /**
   * Null amounts are skipped, so a field whose value has not loaded keeps its current text for
   * that frame.
   */
  private static void setAmountText(TextView amountTxt, Double amountValue, float percent) {
    if (amountValue == null) {
      return;
    }
    amountTxt.setText(MoneyUtil.formatMoney(0.0f + percent*(amountValue.floatValue() - 0.0f)));
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    Integer value = (Integer) animator.getAnimatedValue();
    if (value.intValue() == 1000) {
      FamilyAccountFundMainActivity.setMoneyText(activity.previousProfitText, activity.previousProfitValue);
      if (activity.amountHidden) {
        activity.maskAmounts();
      } else {
        FamilyAccountFundMainActivity.setMoneyText(activity.availableAmountText, activity.availableAmountValue);
        FamilyAccountFundMainActivity.setMoneyText(activity.frozenAmountText, activity.totalFreezeValue);
      }
      // Both the view and its value are checked because the ten-thousand income row can be absent,
      // and it is formatted with the shared amount format, not MoneyUtil.
      if (activity.tenThousandIncomeText != null && activity.tenThousandIncomeValue != null) {
        activity.tenThousandIncomeText.setText(FundMainNewActivity.amountFormat.format(activity.tenThousandIncomeValue));
      }
      FamilyAccountFundMainActivity.setMoneyText(activity.totalProfitText, activity.totalProfitValue);
    } else {
      // Dividing by 1000 maps the animator's range to a 0-to-1 fraction; value 500 gives 0.5.
      float percent = ((float) value.intValue()) / 1000.0f;
      setAmountText(activity.previousProfitText, activity.previousProfitValue, percent);
      if (activity.amountHidden) {
        activity.maskAmounts();
      } else {
        setAmountText(activity.availableAmountText, activity.availableAmountValue, percent);
        setAmountText(activity.frozenAmountText, activity.totalFreezeValue, percent);
      }
      if (activity.tenThousandIncomeText != null && activity.tenThousandIncomeValue != null) {
        activity.tenThousandIncomeText.setText(FundMainNewActivity.amountFormat.format(0.0f + percent*(activity.tenThousandIncomeValue.floatValue() - 0.0f)));
      }
      setAmountText(activity.totalProfitText, activity.totalProfitValue, percent);
    }
  }
}
