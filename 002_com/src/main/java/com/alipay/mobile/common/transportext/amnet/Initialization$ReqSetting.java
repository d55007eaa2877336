package com.alipay.mobile.common.transportext.amnet;

/**
 * A setting request from the link server, decoded: the settings it carries. Sections the server
 * left out stay null in cfg.
 */
public class Initialization$ReqSetting {
    public Configuration cfg = null;
}
