/*
 * Rejects every view; Selector$Condition.build returns its shared instance for any segment it
 * cannot parse, and Selector.select abandons a key when it sees that instance.
 */
package com.alipay.android.phone.o2o.maya;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

final class MatchNoneCondition extends Selector$Condition {
    MatchNoneCondition(List props, boolean target) {
        super(props, target);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    final boolean matches(View view) {
        return false;
    }

    @Override
    public final String toString() {
        return "MATCH_NONE";
    }
}
