/*
 * An AspectJ around-closure whose run calls QuitAppReceiver.quitApp on the receiver kept in
 * state[0], then returns null.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import org.aspectj.runtime.internal.AroundClosure;

public class QuitAppClosure extends AroundClosure {

    public QuitAppClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        QuitAppReceiver.quitApp((QuitAppReceiver) this.state[0]);
        return null;
    }
}
