/*
 * Animates the height of one view on the family-account fund screen. Each animator tick reads an
 * Integer and sets it as the view's layout height in pixels.
 */
package com.alipay.mobile.fund.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

final class FamilyAccountHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final FamilyAccountFundMainActivity activity;
    final View view;

    FamilyAccountHeightAnimatorListener(FamilyAccountFundMainActivity familyAccountFundMainActivity, View view) {
        this.activity = familyAccountFundMainActivity;
        this.view = view;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = intValue;
        // The params are written back because changing the height field alone does not make the
        // view lay itself out again.
        this.view.setLayoutParams(layoutParams);
    }
}
