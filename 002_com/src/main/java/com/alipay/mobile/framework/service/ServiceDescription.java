package com.alipay.mobile.framework.service;

import com.alipay.mobile.framework.MicroDescription;

/**
 * Declares a service: the interface name it is found by and its implementing class. A lazy
 * service is created on its first lookup; the others (the default) when the framework loads the
 * services.
 */
public class ServiceDescription extends MicroDescription {
    private String mInterfaceClass;
    private boolean mLazy = false;

    public String getInterfaceClass() {
        return mInterfaceClass;
    }

    public ServiceDescription setInterfaceClass(String interfaceClass) {
        this.mInterfaceClass = interfaceClass;
        return this;
    }

    public boolean isLazy() {
        return mLazy;
    }

    public ServiceDescription setLazy(boolean lazy) {
        this.mLazy = lazy;
        return this;
    }

    @Override
    public String toString() {
        return "ServiceDescription[interface=" + mInterfaceClass + ", name=" + getName()
                + ", className=" + getClassName() + ", lazy=" + mLazy + "]";
    }
}
