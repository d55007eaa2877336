package com.alipay.bis.common.service.facade.gw.model.common.BisJson;

/**
 * The client that sends a behaviour log: its version, the phone model and the system.
 */
public class BisClientInfo {

    public String clientVer;
    public String model;
    public String os;
    public String osVer;

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }
}
