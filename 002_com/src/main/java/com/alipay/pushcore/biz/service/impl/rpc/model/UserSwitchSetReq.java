package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Sets the user's message switches given in switchConfig.
 */
public class UserSwitchSetReq implements Serializable {

    public MapStringInt32 switchConfig;
}
