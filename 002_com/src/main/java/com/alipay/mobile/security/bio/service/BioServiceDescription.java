package com.alipay.mobile.security.bio.service;

/**
 * Names a service for BioServiceManager: the interface name callers ask for and the class that
 * is instantiated for it.
 */
public class BioServiceDescription {
    private Class clazz;
    private String interfaceName;

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }
}
