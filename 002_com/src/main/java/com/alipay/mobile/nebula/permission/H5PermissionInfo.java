package com.alipay.mobile.nebula.permission;

import java.util.List;

/**
 * The permission entry of one JSAPI: its level and the domains always allowed to call it.
 */
public class H5PermissionInfo {
    private String level;
    private List whiteList;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(List whiteList) {
        this.whiteList = whiteList;
    }
}
