/*
 * Accepts every view: matches ignores its argument and returns true, and toString gives MATCH_ALL;
 * Selector$Condition keeps one shared instance with null properties.
 */
package com.alipay.android.phone.o2o.maya;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

final class MatchAllCondition extends Selector$Condition {
    MatchAllCondition(List props, boolean target) {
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
