package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IBinder;

class INfdEventListener$Stub$Proxy implements INfdEventListener {
    private IBinder remote;

    INfdEventListener$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return "com.alipay.android.phone.nfd.nfdservice.api.INfdEventListener";
    }
}
