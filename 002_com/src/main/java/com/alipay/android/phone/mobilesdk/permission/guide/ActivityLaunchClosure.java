/*
 * Wraps a deferred launch through ActivityJumper.startActivity so AspectJ around advice can run
 * it; run ignores its argument and reads the Activity from state slot 1 and the Intent from slot
 * 2.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ActivityLaunchClosure extends AroundClosure {
    public ActivityLaunchClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] state) {
        ActivityJumper.startActivity((Activity) this.state[1], (Intent) this.state[2]);
        return null;
    }
}
