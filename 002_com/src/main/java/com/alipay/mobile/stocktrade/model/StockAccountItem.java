/*
 * Serializable holder for one brokerage account row, as filled from a bind query item, with plain
 * getters and setters and no logic.
 */
package com.alipay.mobile.stocktrade.model;

import java.io.Serializable;

/**
 * @Description 券商账户
 *
 */
public class StockAccountItem implements Serializable {

    /**
     * All string fields start null and stay null unless a setter is called.
     */
    private String  name;
    private String  describe;
    /**
     * Defaults to true. StockAccountManagerModel only sets it to false when the source value is
     * exactly the string "false".
     */
    private boolean enable          = true;
    private String  enableDesc;
    private String  fullName;
    private String  instId;
    private String  logo;
    /**
     * Starts false. The response mapping in StockAccountManagerModel never sets it, so only an
     * explicit setIsNewAccount call changes it.
     */
    private boolean isNewAccount    = false;
    private String  logonAccount;
    private String  origin;

    public String getDescribe() {
        return describe;
    }

    public String getEnableDesc() {
        return enableDesc;
    }

    public String getFullName() {
        return fullName;
    }

    public String getInstId() {
        return instId;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogonAccount() {
        return logonAccount;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isNewAccount() {
        return isNewAccount;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEnableDesc(String enableDesc) {
        this.enableDesc = enableDesc;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setIsNewAccount(boolean isNewAccount) {
        this.isNewAccount = isNewAccount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogonAccount(String logonAccount) {
        this.logonAccount = logonAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

}
