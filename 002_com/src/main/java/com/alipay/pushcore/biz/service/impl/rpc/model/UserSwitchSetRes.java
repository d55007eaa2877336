package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Outcome of setting the switches: the values now in force, or errorTips to show.
 */
public class UserSwitchSetRes implements Serializable {

    public boolean success;
    public String errorTips;
    public MapStringInt32 switchConfig;
}
