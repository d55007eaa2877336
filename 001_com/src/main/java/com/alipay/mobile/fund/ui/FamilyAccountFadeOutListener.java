/*
 * Hides a given view once an animation finishes, so a fade-out ends with the view taken out of the
 * layout.
 */
package com.alipay.mobile.fund.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FamilyAccountFadeOutListener extends AnimatorListenerAdapter {
    final View view;
    final FamilyAccountFundMainActivity activity;

    FamilyAccountFadeOutListener(FamilyAccountFundMainActivity familyAccountFundMainActivity, View view) {
        this.activity = familyAccountFundMainActivity;
        this.view = view;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden view also gives up the space it held in its
     * parent.
     */
    public final void onAnimationEnd(Animator animation) {
        this.view.setVisibility(View.GONE);
    }
}
