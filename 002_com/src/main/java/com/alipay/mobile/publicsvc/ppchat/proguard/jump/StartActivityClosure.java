/*
 * Wraps the settings-page launch as an AspectJ around closure that AliAspectCenter can run. Its
 * run method reads the context and intent from the stored state array.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.jump;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class StartActivityClosure extends AroundClosure {
    public StartActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] state) {
        Object[] args = this.state;
        JumpUtils.startActivity((Context)args[0], (Intent)args[1]);
        return null;
    }
}
