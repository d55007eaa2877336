/*
 * AspectJ around-closure whose run ignores its argument and passes the first state element, as an
 * AdTimeReceiver, to notifyPendingCallbacks.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import org.aspectj.runtime.internal.AroundClosure;

final class AdvertisementClosure extends AroundClosure
{
    public AdvertisementClosure(Object[] state) {
        super(state);
    }
    
    @Override
    public final Object run(Object[] state)
    {
        AdTimeReceiver.notifyPendingCallbacks((AdTimeReceiver)this.state[0]);
        return null;
    }
}
