package com.alibaba.wlc.common.config;

import mtopsdk.mtop.domain.EnvModeEnum;

/**
 * Settings a wlc client is made with: which gateway environment it talks to, the ttid its requests
 * carry, and the host app and user that its client info names.
 */
public class WlcConfig {
    public EnvModeEnum envMode = EnvModeEnum.ONLINE;
    public String ttid;
    public String appName;
    public String userId;
    public String sessionId;
}
