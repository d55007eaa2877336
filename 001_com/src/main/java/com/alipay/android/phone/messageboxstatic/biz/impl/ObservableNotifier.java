/*
 * An Observable whose no-argument `notifyObservers` marks itself changed first; without that,
 * `java.util.Observable` skips notification, so each call reaches the registered observers.
 */
package com.alipay.android.phone.messageboxstatic.biz.impl;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Observable;

public final class ObservableNotifier extends Observable {
    final MsginfoObservableServiceImpl service;

    public ObservableNotifier(MsginfoObservableServiceImpl service) {
        this.service = service;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void notifyObservers() {
        super.setChanged();
        super.notifyObservers();
    }
}
