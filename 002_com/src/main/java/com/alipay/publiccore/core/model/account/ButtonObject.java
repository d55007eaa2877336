package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * One button of a public account's menu: its name, what a tap does (actionType with its
 * actionParam), the buttons of its sub menu, and the conditions under which it is shown (client
 * platform, version range, environment, auth type, message show type).
 */
public class ButtonObject extends ToString implements Serializable {
    public String name;
    public String actionType;
    public String actionParam;
    public List<ButtonObject> subButton;
    public String envMode;
    public String clientPlatform;
    public String authType;
    public String msgShowType;
    public String minVersion;
    public String maxVersion;
}
