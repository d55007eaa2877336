/*
 * Plain bean carrying one string, menuType, through a getter and setter.
 */
package com.alipay.mobilerelation.rpc.request;

public class MenuMetaDataReq {
    private String menuType;

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }
}
