package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-action state. A stepCosts entry holds the phase's start time, negated, until endPhase replaces
 * it with the elapsed ms.
 */
final class ActionRecord {

    Map<String, Long> stepCosts;

    Map<String, String> extras;

    Long totalCost;

    ActionRecord()
    {
        stepCosts = new HashMap<>();
        totalCost = Long.valueOf(0L);
        extras = new HashMap<>();
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
