/*
 * Carries JumpConfirmListener's pending launch into AspectJ around advice; run ignores its
 * argument and starts the Intent in state slot 2 from the Activity in slot 1.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class JumpLaunchClosure extends AroundClosure {
    public JumpLaunchClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] state) {
        JumpConfirmListener.startActivity((Activity) this.state[1], (Intent) this.state[2]);
        return null;
    }
}
