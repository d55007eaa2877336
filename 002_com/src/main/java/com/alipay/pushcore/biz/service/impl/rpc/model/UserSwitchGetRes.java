package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The user's message switches, or errorTips to show when the query failed.
 */
public class UserSwitchGetRes implements Serializable {

    public boolean success;
    public String errorTips;
    public MapStringInt32 switchConfig;
}
