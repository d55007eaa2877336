package com.alipay.mobile.common.transportext.amnet;

/**
 * Where and how a link connects: the gateway host, the extra server addresses, the SSL context
 * (-1 for plain TCP) and the certificate name and top CA the handshake checks.
 */
public class AmnetLinkCfg {
    public Configuration.Address host = null;
    public Configuration.Address[] addr = null;
    public int ssl = -1;
    public String cert = null;
    public String ca = null;

    public AmnetLinkCfg() {
    }
}
