package com.alipay.android.phone.o2o.maya;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 * Accepts every view. It overrides matches, so its null props list is never iterated.
 */
final class Selector$Condition$1 extends Selector$Condition {
    Selector$Condition$1(List props, boolean target) {
        super(props, target);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    final boolean matches(View view) {
        return true;
    }

    @Override
    public final String toString() {
        return "MATCH_ALL";
    }
}
