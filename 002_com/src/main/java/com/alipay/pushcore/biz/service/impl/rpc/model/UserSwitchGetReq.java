package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Asks for the user's message switches named in switchConfig.
 */
public class UserSwitchGetReq implements Serializable {

    public MapStringInt32 switchConfig;
}
