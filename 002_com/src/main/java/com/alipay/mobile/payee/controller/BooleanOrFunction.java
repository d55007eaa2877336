/*
 * Reducer that ORs two Boolean values for AdSpaceInfoCallback, so the fold is true when any space
 * reported new content.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.mobile.payee.util.fp.Function2;

final class BooleanOrFunction implements Function2 {

    final AdSpaceInfoCallback controllerCallback;

    BooleanOrFunction(final AdSpaceInfoCallback controllerCallback) { 
        this.controllerCallback = controllerCallback;
    }

    @Override
    public final Object apply(final Object first, final Object second) {
        final Boolean left = (Boolean) first;
        final Boolean right = (Boolean) second;
        return (left || right);
    }

}
