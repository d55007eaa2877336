/*
 * AspectJ around-closure whose run ignores its arguments and the packed state, calls
 * ResourceNetChangeReceiver.handleNetChange, and returns null.
 */
package com.alipay.mobile.socialchatsdk.chat.receiver;

import org.aspectj.runtime.internal.AroundClosure;

public class ResourceNetChangeClosure extends AroundClosure {
    public ResourceNetChangeClosure(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        ResourceNetChangeReceiver.handleNetChange();
        return null;
    }
}
