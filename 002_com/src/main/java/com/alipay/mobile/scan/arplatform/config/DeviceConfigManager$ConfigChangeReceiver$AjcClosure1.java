/*
 * An AspectJ AroundClosure. Its run method casts the third element of the stored state to Intent,
 * passes it to ConfigChangeReceiver.handleConfigChange, ignores its own args and returns null.
 */
package com.alipay.mobile.scan.arplatform.config;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class DeviceConfigManager$ConfigChangeReceiver$AjcClosure1 extends AroundClosure {
    public DeviceConfigManager$ConfigChangeReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfigChangeReceiver.handleConfigChange((Intent) state[2]);
        return null;
    }
}
