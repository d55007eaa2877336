package com.alipay.android.phone.nfd.nfdservice.api;

import android.os.IBinder;

class ILightBizNfdService$Stub$Proxy implements ILightBizNfdService {
    private IBinder remote;

    ILightBizNfdService$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    public IBinder asBinder() {
        return this.remote;
    }

    public String getInterfaceDescriptor() {
        return "com.alipay.android.phone.nfd.nfdservice.api.ILightBizNfdService";
    }
}
