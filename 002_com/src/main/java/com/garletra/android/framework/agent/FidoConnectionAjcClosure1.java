/*
 * Around-closure whose state array holds the bind arguments. When run, it calls
 * FidoConnection.bindService_aroundBody0 in the packed order: connection object, context, intent,
 * service connection, flag, join point. The boolean result is boxed on return.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FidoConnectionAjcClosure1 extends AroundClosure {
    public FidoConnectionAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(FidoConnection.bindService_aroundBody0((FidoConnection) state[0], (Context) state[1], (Intent) state[2], (ServiceConnection) state[3], Conversions.intValue(state[4]), (JoinPoint) state[5]));
    }
}
