/*
 * Works as a one-argument callback that applies a Float to the window's screenBrightness and then
 * sets PayeeUtil.savedBrightness to an empty Optional.
 */
package com.alipay.mobile.payee.util;

import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.payee.util.fp.Function1;
import com.alipay.mobile.payee.util.fp.Optional;

final class BrightnessSetter implements Function1 {
    final Window window;

    BrightnessSetter(Window window) {
        this.window = window;
    }

    @Override
    public final Object apply(Object t) {
        final Float v = (Float) t;

        // The attributes object is edited and then passed back to setAttributes, because changing
        // the returned params alone does not update the window.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = v;
        window.setAttributes(attributes);
        PayeeUtil.savedBrightness = Optional.empty();
        return null;
    }
}
