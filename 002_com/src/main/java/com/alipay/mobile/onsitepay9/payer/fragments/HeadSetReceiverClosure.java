/*
 * AspectJ closure that carries a headset broadcast on to
 * SendSoundFragment.HeadSetReceiver.handleHeadsetEvent once the aspect lets the call proceed.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class HeadSetReceiverClosure extends AroundClosure {
    public HeadSetReceiverClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        // Reads the captured state, not the run argument: slot 0 is the receiver, slot 1 the
        // context and slot 2 the intent. Returns null because the handler is void.
        SendSoundFragment.HeadSetReceiver.handleHeadsetEvent((SendSoundFragment.HeadSetReceiver) this.state[0], (Context) this.state[1], (Intent) this.state[2]);
        return null;
    }
}
