package com.alipay.bid.common.service.facade.gw.config.model;

/**
 * Asks for the face client config of this phone and client; paramVersion is the version the
 * client holds.
 */
public class ClientConfigGwRequest {
    public String model;
    public String system;
    public String systemVer;
    public String clientVersion;
    public String paramVersion;
}
