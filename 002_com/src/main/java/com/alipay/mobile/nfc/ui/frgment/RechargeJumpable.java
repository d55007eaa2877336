/*
 * Adapts BeijingBusCardFragment to BusinessJumpable: jump goes straight to rechargeForCard, and
 * onUnlogin starts the fragment's one-time login-then-recharge thread.
 */
package com.alipay.mobile.nfc.ui.frgment;

import com.alipay.mobile.nfc.strategy.BusinessJumpable;

class RechargeJumpable implements BusinessJumpable {
    final BeijingBusCardFragment fragment;

    RechargeJumpable(BeijingBusCardFragment beijingBusCardFragment) {
        this.fragment = beijingBusCardFragment;
    }

    @Override
    public void jump() {
        fragment.rechargeForCard();
    }

    @Override
    public void onUnlogin() {
        fragment.loginAndRechargeForCard();
    }
}
